/*
 * Points the app-wide bonusHistoryApi at the WebBonusHistoryApi singleton object.
 */
package com.lanvovel.mellevo.io.bonuses.history

val bonusHistoryApi: BonusHistoryApi get() = WebBonusHistoryApi
