/*
 * Splits a transaction list into runs of consecutive transactions on the same day, then turns each
 * run into a Day. Only neighbours are compared, so input order decides the grouping, and an
 * unsorted list can give several groups for one day. A run whose Day constructor throws Skip is
 * reported to Crashlytics and left out.
 */
package com.lanvovel.mellevo.ui.wallet.scard.history.impl

import com.lanvovel.mellevo.model.scard.transaction.ScardTransaction
import com.lanvovel.mellevo.ui.wallet.scard.history.Day
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics

import ic.base.escape.breakable.Break
import ic.base.escape.skippable.Skip
import ic.base.kfunctions.DoNothing
import ic.ifaces.action.action1.Action1
import ic.struct.list.List
import ic.struct.list.editable.EditableList
import ic.struct.list.editable.default_.DefaultEditableList
import ic.util.time.funs.areSameDay

internal fun groupTransactionsIntoDays(
    transactions: List<ScardTransaction>
): List<Day> {

    val groups: EditableList<List<ScardTransaction>> = DefaultEditableList()

    lateinit var currentGroup: EditableList<ScardTransaction>

    var atLeastOneItem = false

    var aScardTransactionPreviousOrNull: ScardTransaction? = null
    var isFirst = true

    transactions.breakableForEach(
        object : Action1<ScardTransaction> {
            override fun run(arg: ScardTransaction) {

                // The first transaction opens the first group. A later one starts a new group only
                // when its day differs from the previous one, so times on day 1, day 1 and day 2
                // give a group of two and a group of one.
                if (isFirst) {
                    currentGroup = DefaultEditableList()
                    atLeastOneItem = true
                } else {
                    val previous = aScardTransactionPreviousOrNull!!
                    if (!areSameDay(previous.time, arg.time)) {
                        groups.add(currentGroup)
                        currentGroup = DefaultEditableList()
                    }
                }

                currentGroup.add(arg)

                isFirst = false
                aScardTransactionPreviousOrNull = arg
            }
        },
        DoNothing
    )

    // The loop adds a group only when the next one starts, so the last open group is added here.
    // The guard keeps an empty input from reading the never-set lateinit group, and that input
    // gives an empty result.
    if (atLeastOneItem) groups.add(currentGroup)

    val result: EditableList<Day> = DefaultEditableList()

    try {
        for (index in 0L until groups.length) {
            val scardTransactionsGroup = groups.get(index)
            try {
                result.add(Day(scardTransactionsGroup))
            } catch (skip: Skip) {
                Firebase.crashlytics.recordException(skip)
            }
        }
    } catch (breakException: Break) {
        // Stops the conversion early, keeping the days collected so far
    }

    return result
}
