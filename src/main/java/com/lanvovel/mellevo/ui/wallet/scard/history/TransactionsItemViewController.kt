/*
 * Renders one scard transaction as a list row with a logo loaded from a URL, a name, an optional
 * fuel amount in litres, a time and a cost in hryvnia. Each setState cancels any logo load still
 * running before it starts a new one, so a reused row does not receive an older transaction's
 * image. Close cancels the load too. Clicks on the row report the current state to the abstract
 * onClick.
 */
package com.lanvovel.mellevo.ui.wallet.scard.history

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.lanvovel.mellevo.R
import com.lanvovel.mellevo.model.scard.transaction.ScardTransaction

import ic.android.storage.res.getResString
import ic.android.ui.view.control.gen.BaseGenerativeSetStateViewController
import ic.android.ui.view.image.ext.setImageFromUrl
import ic.ifaces.cancelable.Cancelable
import ic.util.locale.currentLocale
import ic.util.text.number.formatNumber
import ic.util.text.time.formatTime

import java.util.Locale

abstract class TransactionsItemViewController :
    BaseGenerativeSetStateViewController<ScardTransaction>() {

    override fun initSubject(): View =
        LayoutInflater.from(environment.context).inflate(R.layout.scard_history_transaction, environment.parentView, false)

    /**
     * Handle of the running logo load, or null when none is pending.
     */
    private var loadLogoImageTask: Cancelable? = null

    private val clickableView:      View      get() = subject.findViewById(R.id.clickableView)
    private val logoImageView:      ImageView get() = subject.findViewById(R.id.logoImageView)
    private val serviceNameTextView:TextView  get() = subject.findViewById(R.id.serviceNameTextView)
    private val amountTextView:     TextView  get() = subject.findViewById(R.id.amountTextView)
    private val timeTextView:       TextView  get() = subject.findViewById(R.id.timeTextView)
    private val costTextView:       TextView  get() = subject.findViewById(R.id.costTextView)

    override fun onOpen() {
        clickableView.setOnClickListener {
            // Reads state at click time, so the transaction set last is the one reported.
            onClick(state)
        }
    }

    private fun cancelAllTasks() {
        loadLogoImageTask?.cancel()
        loadLogoImageTask = null
    }

    protected abstract fun onClick(transaction: ScardTransaction)

    override fun onSetState(state: ScardTransaction) {
        cancelAllTasks()
        loadLogoImageTask = logoImageView.setImageFromUrl(
            urlString = state.logoUrl
        ) {
            // When this callback runs, the handle is cleared, so cancelAllTasks no longer touches
            // this task.
            loadLogoImageTask = null
        }
        serviceNameTextView.text = state.name
        if (state.isCount) {
            amountTextView.visibility = View.VISIBLE
            // For example, 12.5 shows as "12.5" and 40.0 as "40", each followed by the litre
            // string; there are at most two decimals.
            amountTextView.text = "${state.fuelAmountL.formatNumber(
                "0.##",
                Locale.getDefault(),
                ' '
            )} ${getResString(R.string.l)}"
        } else {
            // INVISIBLE, not GONE, keeps the row's space for transactions that are not counted.
            amountTextView.visibility = View.INVISIBLE
        }
        timeTextView.text = formatTime(
            state.time,
            "HH:mm",
            currentLocale,
            false
        )
        // The cost is inserted as-is by string templating, with no number formatting.
        costTextView.text = "${state.costUah} ${getResString(R.string.hryvna_sign)}"
    }

    override fun onClose() {
        cancelAllTasks()
    }
}
