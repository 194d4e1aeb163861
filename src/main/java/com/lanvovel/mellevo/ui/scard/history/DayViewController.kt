/*
 * Renders one day of card history: the inflated row shows the day's date and a nested list of that
 * day's transactions, and each list item forwards taps to onTransactionClick. The list controller
 * is created in onOpen, fed in onSetState and released in onClose, so state may only be set
 * between opening and closing.
 */
package com.lanvovel.mellevo.ui.scard.history

import ic.android.ui.view.control.list.openAsListController
import com.lanvovel.mellevo.ui.wallet.scard.history.Day
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.lanvovel.mellevo.R
import com.lanvovel.mellevo.model.scard.transaction.ScardTransaction

import ic.util.time.ext.asJavaDate
import ic.android.ui.view.control.gen.BaseGenerativeSetStateViewController
import ic.android.ui.view.linear.LinearLayout
import ic.android.ui.view.text.TextView
import ic.android.util.locale.currentLocale
import ic.design.control.list.ListController
import ic.util.text.date.formatDate

abstract class DayViewController: BaseGenerativeSetStateViewController<Day>() {

    protected abstract fun onTransactionClick(transaction: ScardTransaction)

    /**
     * Non-null only between onOpen and onClose, and both onSetState and onClose rely on this
     * through !!.
     */
    private var transactionsListController: ListController<ScardTransaction>? = null

    override fun initSubject(): View {
        return LayoutInflater.from(environment.context).inflate(
            R.layout.scard_history_day, environment.parentView, false
        )
    }

    override fun onOpen() {
        val viewGroup: ViewGroup = subject.findViewById<LinearLayout>(R.id.dayTransactionsListView)
        // This lambda builds every item controller, so a click on any row reaches the same
        // onTransactionClick.
        transactionsListController = viewGroup.openAsListController {
            object : TransactionsItemViewController() {
                override fun onClick(transaction: ScardTransaction) {
                    onTransactionClick(transaction)
                }
            }
        }
    }

    override fun onSetState(state: Day) {
        // Shows the day number and full month name, with the month in its in-phrase form rather
        // than the standalone form.
        subject.findViewById<TextView>(R.id.dayTextView).text = state.day.asJavaDate.formatDate(
            pattern = "dd MMMM",
            locale = currentLocale,
            toUseStandaloneMonth = false
        )
        transactionsListController!!.setState(
            state.transactions,
            Unit
        )
    }

    override fun onClose() {
        transactionsListController!!.close()
        transactionsListController = null
    }
}
