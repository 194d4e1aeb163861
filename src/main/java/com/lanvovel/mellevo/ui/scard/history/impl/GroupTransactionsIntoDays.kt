/*
 * Walks the transactions once in their given order and starts a new group whenever a transaction
 * falls on a different day from the one just before it, then wraps each group in a Day.
 */
package com.lanvovel.mellevo.ui.scard.history.impl

import com.lanvovel.mellevo.model.scard.transaction.ScardTransaction
import com.lanvovel.mellevo.ui.wallet.scard.history.Day

import ic.struct.collection.ext.copy.convert.copyConvertToList
import ic.interfaces.iterable.ext.forEach
import ic.struct.list.List
import ic.struct.list.editable.EditableList
import ic.struct.list.editable.array.ArrayEditableList
import ic.util.time.funs.areSameDay

// Splits consecutive transactions into groups that share the same calendar day
fun groupTransactionsIntoDays(transactions: List<ScardTransaction>): List<Day> {
    val days = ArrayEditableList<EditableList<ScardTransaction>>()

    lateinit var currentGroup: EditableList<ScardTransaction>
    // Guards the final add: with an empty input currentGroup is never initialized and reading it
    // would throw, so an empty input gives an empty list.
    var atLeastOneItem = false
    var isFirstItem = true
    var previousItemOrNull: ScardTransaction? = null
    transactions.forEach { element ->
        if (isFirstItem) {
            currentGroup = ArrayEditableList()
            atLeastOneItem = true
        } else {
            val (previousItem, item) = previousItemOrNull!! to element
            // Only neighbours are compared, so times on days A, A, B, A give three groups [A,A],
            // [B], [A] rather than merging both A groups.
            if (!areSameDay(previousItem.time, item.time)) {
                days.add(currentGroup)
                currentGroup = ArrayEditableList()
            }
        }
        currentGroup.add(element)
        isFirstItem = false
        previousItemOrNull = element
    }
    // The last open group is never pushed inside the loop, so it is added here.
    if (atLeastOneItem) {
        days.add(currentGroup)
    }

    return days.copyConvertToList { dayTransactions -> Day(dayTransactions) }
}
