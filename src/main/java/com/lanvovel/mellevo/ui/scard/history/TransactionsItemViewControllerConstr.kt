/*
 * Builds a TransactionsItemViewController whose onClick forwards the tapped transaction to the
 * given lambda, so callers need not subclass it.
 */
package com.lanvovel.mellevo.ui.scard.history

import com.lanvovel.mellevo.model.scard.transaction.ScardTransaction

fun TransactionsItemViewController(
    onClick: (ScardTransaction) -> Unit
): TransactionsItemViewController = object : TransactionsItemViewController() {
    override fun onClick(transaction: ScardTransaction) {
        onClick.invoke(transaction)
    }
}
