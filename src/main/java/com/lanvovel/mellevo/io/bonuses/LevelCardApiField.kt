package com.lanvovel.mellevo.io.bonuses

import com.lanvovel.mellevo.io.bonuses.socarapi.MellevoLevelCardApi

/**
 * A getter, so each read yields the MellevoLevelCardApi object.
 */
val levelCardApi: LevelCardApi get() = MellevoLevelCardApi
