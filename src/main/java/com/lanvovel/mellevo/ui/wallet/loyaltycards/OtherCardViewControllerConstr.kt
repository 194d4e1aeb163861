/*
 * Builds an OtherCardViewController whose two navigation hooks simply invoke the given lambdas, so
 * no subclass is needed.
 */
package com.lanvovel.mellevo.ui.wallet.loyaltycards

fun OtherCardViewController(
    goToBonusHistory: () -> Unit,
    goToAddLevelCard: () -> Unit
): OtherCardViewController = object : OtherCardViewController() {

    override fun goToBonusHistory() {
        goToBonusHistory.invoke()
    }

    override fun goToAddLevelCard() {
        goToAddLevelCard.invoke()
    }

}
