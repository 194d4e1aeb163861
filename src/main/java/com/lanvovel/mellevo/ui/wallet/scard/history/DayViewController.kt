/*
 * Shows one Day as a heading with its date and a nested list of transaction rows. On open it
 * creates a list controller over the day's list view. Each setState writes the date and passes the
 * transactions to that controller, and close releases it, so setState works only between open and
 * close. Row clicks are passed up to the abstract onTransactionClick.
 */
package com.lanvovel.mellevo.ui.wallet.scard.history

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.lanvovel.mellevo.R
import com.lanvovel.mellevo.model.scard.transaction.ScardTransaction

import ic.android.ui.view.control.gen.BaseGenerativeSetStateViewController
import ic.android.ui.view.control.list.openAsListController
import ic.design.control.list.ListController
import ic.util.locale.currentLocale
import ic.util.text.time.formatTime

/**
 * Transactions of the day.
 */
abstract class DayViewController : BaseGenerativeSetStateViewController<Day>() {

    /**
     * Inflated without attaching; the parent view only supplies layout params.
     */
    override fun initSubject(): View =
        LayoutInflater.from(environment.context).inflate(R.layout.scard_history_day, environment.parentView, false)

    // Mutable state
    private var transactionsListController
        :       ListController<ScardTransaction>? = null

    // Views
    private val dayTransactionsListView: ViewGroup  get() = subject.findViewById(R.id.dayTransactionsListView)
    private val dayTextView:             TextView   get() = subject.findViewById(R.id.dayTextView)

    override fun onOpen() {
        transactionsListController = dayTransactionsListView.openAsListController {
            object : TransactionsItemViewController() {
                override fun onClick(transaction: ScardTransaction) {
                    this@DayViewController.onTransactionClick(transaction)
                }
            }
        }
    }

    override fun onSetState(state: Day) {
        dayTextView.text = formatTime(
            state.day,
            "dd MMMM",
            currentLocale,
            false
        )
        // The !! throws if setState runs before onOpen or after onClose.
        transactionsListController!!.setState(state.transactions, Unit)
    }

    override fun onClose() {
        transactionsListController!!.close()
        // Cleared so that a later setState fails at once instead of reaching a closed controller.
        transactionsListController = null
    }

    protected abstract fun onTransactionClick(transaction: ScardTransaction)
}
