package com.lanvovel.mellevo.io.levelcard

import com.lanvovel.mellevo.io.levelcard.socarapi.MellevoLevelCardApi

/**
 * Every read returns MellevoLevelCardApi. MockLevelCardApi implements the same interface.
 */
val levelCardApi: LevelCardApi get () = MellevoLevelCardApi
