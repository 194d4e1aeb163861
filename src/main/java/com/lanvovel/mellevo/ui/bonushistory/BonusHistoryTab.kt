/*
 * Lists the two tabs the bonus history screen can open on.
 */
package com.lanvovel.mellevo.ui.bonushistory

sealed class BonusHistoryTab {

    object Parties : BonusHistoryTab()

    object Transactions : BonusHistoryTab()
}
