/*
 * Builds a DayViewController from a lambda, so callers supply the transaction click handler
 * without subclassing.
 */
package com.lanvovel.mellevo.ui.scard.history

import com.lanvovel.mellevo.model.scard.transaction.ScardTransaction

/**
 * The suppression lets this factory share its class's capitalized name.
 */
@Suppress("FunctionName")
fun DayViewController(
    onTransactionClick: (transaction: ScardTransaction) -> Unit
): DayViewController {
    return object : DayViewController() {
        override fun onTransactionClick(transaction: ScardTransaction) {
            onTransactionClick.invoke(transaction)
        }
    }
}
