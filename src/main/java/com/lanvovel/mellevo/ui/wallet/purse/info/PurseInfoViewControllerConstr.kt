/*
 * Adapts four plain lambdas into an anonymous PurseInfoViewController whose hooks each call the
 * matching lambda.
 */
package com.lanvovel.mellevo.ui.wallet.purse.info

inline fun PurseInfoViewController(
    crossinline closeAndGoToAuthorization: () -> Unit,
    crossinline goToTransactions: () -> Unit,
    crossinline closeDueToError: () -> Unit,
    crossinline goToRefill: () -> Unit,
): PurseInfoViewController = object : PurseInfoViewController() {
    override fun closeAndGetToAuthorization() = closeAndGoToAuthorization.invoke()
    // The goToScardHistory hook is routed to the goToTransactions lambda.
    override fun goToScardHistory() = goToTransactions.invoke()
    override fun closeDueToError() = closeDueToError.invoke()
    override fun goToRefill() = goToRefill.invoke()
}
