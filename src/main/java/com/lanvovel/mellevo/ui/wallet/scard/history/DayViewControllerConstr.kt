/*
 * Builds a DayViewController whose row clicks invoke the given lambda; crossinline lets that
 * lambda be called from inside the anonymous object.
 */
package com.lanvovel.mellevo.ui.wallet.scard.history

import com.lanvovel.mellevo.model.scard.transaction.ScardTransaction

inline fun DayViewController(
    crossinline onTransactionClick: (ScardTransaction) -> Unit
): DayViewController =
    object : DayViewController() {
        override fun onTransactionClick(transaction: ScardTransaction) {
            onTransactionClick.invoke(transaction)
        }
    }
