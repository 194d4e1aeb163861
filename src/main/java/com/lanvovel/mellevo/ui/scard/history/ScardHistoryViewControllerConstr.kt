/*
 * Builds a ScardHistoryViewController whose three abstract hooks each forward to one of the given
 * lambdas.
 */
package com.lanvovel.mellevo.ui.scard.history

import com.lanvovel.mellevo.model.scard.transaction.ScardTransaction

fun ScardHistoryViewController(
    closeAndGoToAuthorization: () -> Unit,
    goToScardInfo: () -> Unit,
    goToTransaction: (ScardTransaction) -> Unit,
): ScardHistoryViewController =
    object : ScardHistoryViewController() {

        override fun closeAndGetToAuthorization() = closeAndGoToAuthorization()

        // The explicit invoke calls the captured parameter, not this override of the same name.
        override fun goToScardInfo() = goToScardInfo.invoke()

        override fun goToTransaction(transaction: ScardTransaction) =
            goToTransaction.invoke(transaction)
    }
