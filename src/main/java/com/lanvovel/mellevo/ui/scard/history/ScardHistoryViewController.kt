/*
 * Shows a month-by-month history of card transactions, loaded one portion at a time. Opening the
 * screen wires the back, info and load buttons, creates the day list and requests the first
 * portion at once. Each request covers the span from the month start of nextPortionIntervalEnd up
 * to that moment. On success, the transactions not already loaded replace what the list shows,
 * grouped into days, and the boundary moves back one month. Only one request runs at a time:
 * getTransactionsTask tracks it until onFinish or onClose clears it.
 */
package com.lanvovel.mellevo.ui.scard.history

import ic.android.ui.view.control.list.openAsListController
import com.lanvovel.mellevo.ui.wallet.scard.history.Day
import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.Toast

import com.lanvovel.mellevo.R
import com.lanvovel.mellevo.io.scard.ScardApi
import com.lanvovel.mellevo.io.scard.getscardhistory.GetScardHistoryFailure
import com.lanvovel.mellevo.io.scard.getscardhistory.GetScardHistoryInput
import com.lanvovel.mellevo.io.scard.socarapi.MellevoScardApi
import com.lanvovel.mellevo.model.scard.transaction.ScardTransaction
import com.lanvovel.mellevo.ui.scard.history.impl.groupTransactionsIntoDays

import ic.util.time.ext.asJavaDate
import ic.android.application.BaseApplication
import ic.android.storage.res.strings.getResString
import ic.android.ui.view.control.gen.BaseGenerativeViewController
import ic.android.ui.view.frame.FrameLayout
import ic.android.ui.view.linear.LinearLayout
import ic.android.ui.view.scroll.VerticalScrollView
import ic.android.ui.view.text.TextView
import ic.android.util.handler.executor.UiThreadExecutor
import ic.android.util.locale.currentLocale
import ic.base.throwables.Break
import ic.design.control.list.ListController
import ic.design.task.JobCallbackWithFailure
import ic.design.task.Task
import ic.design.task.executor.input.ConstantExecutorJobInput
import ic.interfaces.executor.BackgroundExecutor
import ic.interfaces.iterable.ext.forEach
import ic.struct.list.ext.plus
import ic.struct.collection.ext.count.isEmpty
import ic.struct.list.List
import ic.struct.list.empty.EmptyList
import ic.struct.list.fromjlist.ListFromJavaList
import ic.util.log.LogLevel
import ic.util.log.Logger
import ic.util.text.date.formatDate
import ic.util.time.Time
import ic.util.time.ext.getMonthStart

abstract class ScardHistoryViewController : BaseGenerativeViewController() {

    /**
     * Created in onOpen, closed and nulled in onClose; the success callback dereferences it with
     * !!, so results are expected only while the screen is open.
     */
    private var daysListController: ListController<Day>? = null

    /**
     * Non-null exactly while a portion request is in flight; loadAnotherPortion refuses to start
     * while it is set.
     */
    private var getTransactionsTask: Task? =
       null

    /**
     * Every distinct transaction received across all portions, used only to drop repeats from
     * later responses; the list on screen holds just the latest portion.
     */
    private var loadedTransactions: List<ScardTransaction> =
        EmptyList

    /**
     * Upper bound of the next request, starting at creation time. Example: at 15 March 10:00 the
     * first request covers 1 March 00:00 to then, and the next end becomes the last millisecond of
     * February.
     */
    private var nextPortionIntervalEnd = Time(System.currentTimeMillis())

    override fun initSubject(): View {
        val inflater = LayoutInflater.from(environment.context)
        // Passing the parent with attach=false only supplies layout params; the inflated view is
        // not added to the parent here.
        return inflater.inflate(
            R.layout.scard_history,
            environment.parentView,
            false
        )
    }

    override fun onOpen() {
        subject.findViewById<ImageView>(R.id.backButton).setOnClickListener(
            object : View.OnClickListener {
                override fun onClick(view: View) {
                    // Casts the context to Activity, so this controller must be hosted with an
                    // Activity context.
                    return (environment.context as Activity).onBackPressed()
                }
            }
        )

        subject.findViewById<ImageView>(R.id.infoButton).setOnClickListener(
            object : View.OnClickListener {
                override fun onClick(view: View) {
                    return goToScardInfo()
                }
            }
        )

        subject.findViewById<LinearLayout>(R.id.listView).run {
            // Each day row forwards transaction taps to goToTransaction.
            daysListController = openAsListController {
                object : DayViewController() {
                    override fun onTransactionClick(
                        transaction: ScardTransaction
                    ) = goToTransaction(transaction)
                }
            }
        }

        subject.findViewById<FrameLayout>(R.id.loadNextPortionButton).setOnClickListener(
            object : View.OnClickListener {
                override fun onClick(view: View) = loadAnotherPortion()
            }
        )

        // The first portion loads as soon as the screen opens.
        loadAnotherPortion()
    }

    private fun loadAnotherPortion() {
        // Enforces the one-request-at-a-time rule; the button is made non-clickable below for the
        // same span.
        if (getTransactionsTask != null) throw AssertionError()

        // Switches the button to its waiting look and disables it until onFinish restores it.
        subject.findViewById<LinearLayout>(R.id.loadNextPortionButtonNormalLayout).visibility =
            View.GONE

        subject.findViewById<FrameLayout>(R.id.loadNextPortionWaitingLayout).visibility =
            View.VISIBLE

        subject.findViewById<FrameLayout>(R.id.loadNextPortionButton).apply {
            isClickable = false
            isFocusable = false
        }

        // The request covers [intervalStart, nextPortionIntervalEnd], where intervalStart is the
        // month start computed in the current locale.
        val intervalStart =
            nextPortionIntervalEnd.getMonthStart(currentLocale)

        getTransactionsTask =
            scardApi.getScardHistoryJob.start(
                ConstantExecutorJobInput(
                    BackgroundExecutor,
                    UiThreadExecutor,
                    GetScardHistoryInput(
                        intervalStart,
                        nextPortionIntervalEnd,
                    )
                ),
                object : JobCallbackWithFailure<List<ScardTransaction>, GetScardHistoryFailure>() {
                    override fun onSuccess(
                        output: List<ScardTransaction>
                    ) {
                        // Keeps only output items not equal to any loaded one; each check is a
                        // linear scan, so cost grows with output size times loaded size.
                        val newTransactions = ArrayList<ScardTransaction>()
                        output.forEach { newTransaction ->
                            var isFound = false
                            loadedTransactions.forEach {
                                if (it == newTransaction) {
                                    isFound = true
                                    // Ends the lookup early
                                    throw Break
                                }
                            }
                            if (!isFound) newTransactions.add(newTransaction)
                        }
                        val newTransactionsList: List<ScardTransaction> = ListFromJavaList(newTransactions)

                        // Appending only the filtered items keeps one copy of each equal
                        // transaction.
                        loadedTransactions = loadedTransactions.plus(newTransactionsList)

                        // The list content is replaced below, so the view returns to the top.
                        subject.findViewById<VerticalScrollView>(R.id.scrollView).scrollPositionPx = 0

                        // Only this portion's new transactions are shown, grouped into days;
                        // earlier portions are not kept in the list.
                        daysListController!!.setState(
                            groupTransactionsIntoDays(newTransactionsList),
                            Unit
                        )

                        // Emptiness is judged on this portion alone, so a month with only repeats
                        // or no activity shows the empty layout.
                        if (newTransactionsList.isEmpty()) {
                            subject.findViewById<LinearLayout>(R.id.emptyLayout).visibility = View.VISIBLE
                            subject.findViewById<LinearLayout>(R.id.listView).visibility = View.GONE
                        } else {
                            subject.findViewById<LinearLayout>(R.id.emptyLayout).visibility = View.GONE
                            subject.findViewById<LinearLayout>(R.id.listView).visibility = View.VISIBLE
                        }

                        // One millisecond before this month's start is the last moment of the
                        // previous month, so consecutive portions never overlap.
                        nextPortionIntervalEnd =
                            Time(intervalStart.epochMs - 1)

                        // Fills $(a) with 1 and $(b) with the new end formatted as day and full
                        // month name in the current locale.
                        subject.findViewById<TextView>(R.id.nextPortionFromToTextView).text =
                            getResString(
                                R.string.fromAToB,
                                "\$(a)" to 1.toString(),
                                "\$(b)" to nextPortionIntervalEnd.asJavaDate.formatDate(
                                    "dd MMMM",
                                    currentLocale,
                                    false
                                ),
                            )
                    }

                    // nextPortionIntervalEnd is left unchanged here, so pressing the button again
                    // requests the same month.
                    override fun onFailure(failure: GetScardHistoryFailure) {
                        when (failure) {
                            is GetScardHistoryFailure.ServerError -> showToast(
                                text = failure.message,
                                length = Toast.LENGTH_LONG
                            )
                            is GetScardHistoryFailure.ConnectionFailure -> showToast(
                                text = getResString(R.string.connectionFailure),
                                length = Toast.LENGTH_LONG
                            )
                            is GetScardHistoryFailure.NotAuthorized -> closeAndGetToAuthorization()
                        }
                    }

                    // Clearing the task is what allows the next loadAnotherPortion call; the
                    // button is also shown again and made clickable.
                    override fun onFinish() {
                        getTransactionsTask = null
                        subject.findViewById<FrameLayout>(R.id.loadNextPortionButton).visibility = View.VISIBLE
                        subject.findViewById<LinearLayout>(R.id.loadNextPortionButtonNormalLayout).visibility =
                            View.VISIBLE
                        subject.findViewById<FrameLayout>(R.id.loadNextPortionWaitingLayout).visibility =
                            View.GONE
                        subject.findViewById<FrameLayout>(R.id.loadNextPortionButton).apply {
                            isClickable = true
                            isFocusable = true
                        }
                    }
                }
            )
    }

    /**
     * Logs at Debug only when that level is enabled, then shows the toast through the application
     * instance rather than this view's context.
     */
    private fun showToast(text: String, length: Int) {
        val logger = Logger.global
        if (logger.isLogLevelEnabled(LogLevel.Debug)) {
            logger.implementLog(LogLevel.Debug, "showToast", "text: \"$text\"")
        }
        Toast.makeText(BaseApplication.instance, text, length).show()
    }

    /**
     * Invoked when the history request reports NotAuthorized.
     */
    protected abstract fun closeAndGetToAuthorization()

    /**
     * Closes the list and cancels any running request; the safe call skips cancel when idle, and
     * both fields end up null.
     */
    override fun onClose() {
        daysListController!!.close().also {
            daysListController = null
        }

        getTransactionsTask?.cancel().also {
            getTransactionsTask = null
        }
    }

    protected abstract fun goToScardInfo()

    protected abstract fun goToTransaction(transaction: ScardTransaction)

    /**
     * Every history request goes to MellevoScardApi.
     */
    private val scardApi: ScardApi get() = MellevoScardApi
}
