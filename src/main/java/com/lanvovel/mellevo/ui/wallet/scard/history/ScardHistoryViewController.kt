/*
 * Shows a card's transaction history one calendar month at a time, fetching each portion in the
 * background and rendering it as a list of days. onOpen binds the header and the day list, then
 * starts the first load. Each load covers the span from the start of the month holding
 * nextPortionIntervalEnd up to that instant, drops transactions already seen, and moves the cursor
 * to just before that month. daysListController also serves as an open flag: onClose nulls it, and
 * UI-thread callbacks return early when it is null. Subclasses supply the card number, the names
 * and the navigation.
 */
package com.lanvovel.mellevo.ui.wallet.scard.history

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast

import com.lanvovel.mellevo.R
import com.lanvovel.mellevo.io.scard.socarapi.getScardHistory
import com.lanvovel.mellevo.model.scard.transaction.ScardTransaction
import com.lanvovel.mellevo.ui.wallet.scard.history.impl.groupTransactionsIntoDays
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics

import ic.android.app.thisApp
import ic.android.storage.res.getResString
import ic.android.ui.view.control.gen.BaseGenerativeViewController
import ic.android.ui.view.control.list.openAsListController
import ic.android.ui.view.scope.AndroidViewScope
import ic.android.ui.view.scroll.VerticalScrollView
import ic.base.escape.skippable.Skip
import ic.base.throwables.IoException
import ic.design.control.list.ListController
import ic.parallel.funs.doInBackground
import ic.parallel.funs.doInUiThread
import ic.struct.list.List
import ic.struct.list.editable.default_.DefaultEditableList
import ic.struct.list.empty.EmptyList
import ic.struct.list.ext.concat
import ic.struct.list.ext.plus
import ic.system.funs.currentEpochTimeMs
import ic.struct.collection.ext.reduce.find.all
import ic.util.locale.currentLocale
import ic.util.locale.ext.asJavaLocale
import ic.util.text.time.formatTime
import ic.util.time.Time
import ic.util.time.ext.getMonthStart

import ua.mellevo.common.log.logDebug
import ua.mellevo.common.network.error.NotAuthorizedError

abstract class ScardHistoryViewController : BaseGenerativeViewController() {

    override fun initSubject() = LayoutInflater.from(
        environment.context
    ).inflate(R.layout.scard_history, environment.parentView, false)

    /**
     * Narrows the generated subject to a View so every lookup below can call findViewById on it.
     */
    private val subjectAsView: View get() = subject

    private val backButton get() = subjectAsView.findViewById<View>(R.id.backButton)

    private val infoButton get() = subjectAsView.findViewById<View>(R.id.infoButton)

    internal val listView get() = subjectAsView.findViewById<ViewGroup>(R.id.listView)

    /**
     * Null before onOpen and after onClose; background callbacks check it to tell whether the
     * screen is still open.
     */
    internal var daysListController: ListController<Day>? = null

    private val fullNameTextView get() = subjectAsView.findViewById<TextView>(R.id.fullNameTextView)

    /**
     * Grows across portions and is only used to filter out transactions that were already
     * received.
     */
    private var loadedTransactions: List<ScardTransaction> = EmptyList

    internal val loadNextPortionButton get() = subjectAsView.findViewById<View>(R.id.loadNextPortionButton)

    internal val loadNextPortionButtonNormalLayout get() = subjectAsView.findViewById<View>(R.id.loadNextPortionButtonNormalLayout)

    internal val loadNextPortionWaitingLayout get() = subjectAsView.findViewById<View>(R.id.loadNextPortionWaitingLayout)

    internal val scrollView get() = subjectAsView.findViewById<VerticalScrollView>(R.id.scrollView)

    internal val emptyLayout get() = subjectAsView.findViewById<View>(R.id.emptyLayout)

    internal val nextPortionFromToTextView get() = subjectAsView.findViewById<TextView>(R.id.nextPortionFromToTextView)

    /**
     * Starts at construction time; each successful load moves it back one month.
     */
    private var nextPortionIntervalEnd = Time(currentEpochTimeMs)

    override fun onOpen() {
        backButton.setOnClickListener { (environment.context as Activity).onBackPressed() }
        // Joins whichever names are present with a space. A missing name is left out and reported
        // to Crashlytics, so a null lastName gives just the first name.
        fullNameTextView.text = DefaultEditableList<String>().apply {
            try {
                add(firstName ?: throw Skip)
            } catch (skip: Skip) {
                Firebase.crashlytics.recordException(skip)
            }
            try {
                add(lastName ?: throw Skip)
            } catch (skip: Skip) {
                Firebase.crashlytics.recordException(skip)
            }
            freeze()
        }.concat(' ')
        infoButton.setOnClickListener { goToScardInfo() }
        // Each day row gets its own DayViewController, which forwards transaction clicks to the
        // subclass's goToTransaction.
        daysListController = listView.openAsListController {
            object : DayViewController() {
                override fun onTransactionClick(transaction: ScardTransaction) {
                    this@ScardHistoryViewController.goToTransaction(transaction)
                }
            }
        }
        loadNextPortionButton.setOnClickListener { loadAnotherPortion() }
        // The first portion loads right away; later portions load only from the button.
        loadAnotherPortion()
    }

    private fun loadAnotherPortion() {
        // Shows the waiting state and disables the button, so it cannot be pressed again while
        // this request is running.
        loadNextPortionButtonNormalLayout.visibility = View.GONE
        loadNextPortionWaitingLayout.visibility = View.VISIBLE
        loadNextPortionButton.isClickable = false
        loadNextPortionButton.isFocusable = false
        val intervalEnd = nextPortionIntervalEnd
        // Example: an end of 15 March 14:00 gives a start at the beginning of March, so this
        // request covers the first half of March.
        val intervalStart = intervalEnd.getMonthStart(currentLocale.asJavaLocale)
        doInBackground {
            try {
                val newTransactions = getScardHistory(scardNumber, intervalStart, intervalEnd)
                doInUiThread {
                    // The screen may have been closed while this portion was loading.
                    if (daysListController == null) return@doInUiThread
                    // Keep only transactions that were not loaded before
                    val newUnloadedTransactions = DefaultEditableList<ScardTransaction>().apply {
                        newTransactions.forEach { transaction ->
                            if (loadedTransactions.all { scardTransaction -> scardTransaction != transaction }) {
                                add(transaction)
                            }
                        }
                    }
                    loadedTransactions = loadedTransactions.plus(newUnloadedTransactions)
                    scrollView.scrollPositionPx = 0
                    // Replaces the list state with the days of this portion's new transactions
                    // only; earlier portions stay in loadedTransactions but are not passed here.
                    daysListController!!.setState(
                        groupTransactionsIntoDays(newUnloadedTransactions),
                        Unit,
                    )
                    // Shows the empty layout whenever this portion added nothing, even if earlier
                    // portions did.
                    if (newUnloadedTransactions.length == 0L) {
                        emptyLayout.visibility = View.VISIBLE
                        listView.visibility = View.GONE
                    } else {
                        emptyLayout.visibility = View.GONE
                        listView.visibility = View.VISIBLE
                    }
                    // Continuing the example, a start at the beginning of March sets the next end
                    // 1 ms before it, on the last day of February, so the next press loads
                    // February.
                    nextPortionIntervalEnd = Time(intervalStart.epochMs - 1L)
                    // Fills the $(a) and $(b) placeholders with "1" and the new end's day and
                    // month, naming the span the next press will fetch.
                    nextPortionFromToTextView.text = getResString(
                        R.string.fromAToB,
                        "\$(a)" to "1",
                        "\$(b)" to formatTime(
                            nextPortionIntervalEnd,
                            "dd MMMM",
                            currentLocale,
                            false,
                        ),
                    )
                }
            } catch (notAuthorizedError: NotAuthorizedError) {
                // The subclass decides how to leave the screen and reach authorization.
                doInUiThread {
                    closeAndGetToAuthorization()
                }
            } catch (ioException: IoException) {
                doInUiThread {
                    val text = getResString(R.string.connectionFailure)
                    logDebug { "text: \"$text\"" }
                    Toast.makeText(thisApp, text, Toast.LENGTH_LONG).show()
                }
            } catch (exception: Exception) {
                doInUiThread {
                    val text = getResString(R.string.serverError)
                    logDebug { "text: \"$text\"" }
                    Toast.makeText(thisApp, text, Toast.LENGTH_LONG).show()
                }
            } finally {
                // Runs after success and after every caught failure, so the button is always
                // enabled again unless the screen has closed.
                doInUiThread {
                    if (daysListController == null) return@doInUiThread
                    loadNextPortionButton.visibility = View.VISIBLE
                    loadNextPortionButtonNormalLayout.visibility = View.VISIBLE
                    loadNextPortionWaitingLayout.visibility = View.GONE
                    loadNextPortionButton.isClickable = true
                    loadNextPortionButton.isFocusable = true
                }
            }
        }
    }

    override fun onClose() {
        // Throws if the screen is closed without having been opened, or is closed twice.
        daysListController!!.close()
        daysListController = null
    }

    /**
     * The number passed to getScardHistory for every portion.
     */
    protected abstract val scardNumber: String

    /**
     * Either name may be null; onOpen then leaves it out of the header.
     */
    protected abstract val firstName: String?

    protected abstract val lastName: String?

    protected abstract fun goToScardInfo()

    protected abstract fun closeAndGetToAuthorization()

    protected abstract fun goToTransaction(transaction: ScardTransaction)
}
