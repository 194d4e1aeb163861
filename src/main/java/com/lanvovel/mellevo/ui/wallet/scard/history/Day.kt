/*
 * Holds one day's scard transactions and derives the day's time from them.
 */
package com.lanvovel.mellevo.ui.wallet.scard.history

import com.lanvovel.mellevo.model.scard.transaction.ScardTransaction

import ic.base.throwables.EmptyException
import ic.struct.collection.ext.reduce.getAnyOrThrowEmpty
import ic.struct.list.List

data class Day(val transactions: List<ScardTransaction>) {
    /**
     * Takes the time of any one transaction; an empty list throws RuntimeException.
     */
    val day get() = try {
        transactions.getAnyOrThrowEmpty()
    } catch (e: EmptyException) {
        throw RuntimeException()
    }.time
}
