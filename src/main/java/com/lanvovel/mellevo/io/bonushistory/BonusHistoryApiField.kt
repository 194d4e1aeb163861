/*
 * Every read of bonusHistoryApi goes through a getter that returns WebBonusHistoryApi.
 */
package com.lanvovel.mellevo.io.bonushistory

val bonusHistoryApi: BonusHistoryApi get() = WebBonusHistoryApi
