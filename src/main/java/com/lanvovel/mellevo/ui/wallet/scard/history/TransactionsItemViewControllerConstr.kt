/*
 * Factory for a TransactionsItemViewController built from an onClick lambda, marked crossinline so
 * that the anonymous object can capture it.
 */
package com.lanvovel.mellevo.ui.wallet.scard.history

import com.lanvovel.mellevo.model.scard.transaction.ScardTransaction

@Suppress("FunctionName")
inline fun TransactionsItemViewController(
    crossinline onClick: (transaction: ScardTransaction) -> Unit
) =
    object : TransactionsItemViewController() {
        override fun onClick(transaction: ScardTransaction) {
            onClick(transaction)
        }
    }
