/*
 * Every read of bonusPartiesApi returns the WebBonusPartiesApi object.
 */
package com.lanvovel.mellevo.io.bonuses.parties

import com.lanvovel.mellevo.io.bonuses.parties.web.WebBonusPartiesApi

val bonusPartiesApi: BonusPartiesApi get() =
    WebBonusPartiesApi
