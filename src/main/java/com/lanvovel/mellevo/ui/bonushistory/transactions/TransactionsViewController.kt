/*
 * Loads the bonus history when the screen opens and switches among the waiting, error, list and
 * empty layouts as the request reports back. onOpen shows only the waiting layout and starts the
 * request, keeping its Cancelable in getBonusHistoryTask, and onClose cancels it. The request
 * callbacks may send the user to authorization, show an error text through handleError, or fill
 * the items container. The first callback drops the stored handle.
 */
package com.lanvovel.mellevo.ui.bonushistory.transactions

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.lanvovel.mellevo.R
import com.lanvovel.mellevo.R.string.connectionFailure
import com.lanvovel.mellevo.io.bonuses.history.bonusHistoryApi
import com.lanvovel.mellevo.ui.bonushistory.transactions.item.BonusHistoryItemsContainer
import ic.android.storage.res.getResString
import ic.android.ui.view.control.gen.BaseGenerativeViewController
import ic.ifaces.cancelable.Cancelable

internal abstract class TransactionsViewController :
    BaseGenerativeViewController()
{
    override fun initSubject(): View {
        val context = environment.context
        val parentView = environment.parentView
        return LayoutInflater.from(context).inflate(R.layout.bonus_history_transactions, parentView, false)
    }

    private val View.waitingLayout get() = findViewById<View>(
        R.id.waitingLayout)

    private val View.errorLayout get() = findViewById<View>(
        R.id.errorLayout)
    
    private val View.errorTextView get() = findViewById<TextView>(
        R.id.errorTextView)

    private val View.successLayout get() = findViewById<View>(
        R.id.successLayout)

    private val View.itemsContainer get() = findViewById<BonusHistoryItemsContainer>(
        R.id.itemsContainer)

    private val View.emptyLayout get() = findViewById<View>(
        R.id.emptyLayout)

    /**
     * Shows only the error layout with the given message and hides the other three states.
     */
    private fun handleError(message: String) {
        subject.apply {
            waitingLayout.visibility = View.GONE
            errorLayout.visibility = View.VISIBLE
            successLayout.visibility = View.GONE
            emptyLayout.visibility = View.GONE
            errorTextView.text = message
        }
    }

    /**
     * Holds the request started by onOpen until the first callback or onClose clears it.
     */
    private var getBonusHistoryTask: Cancelable? = null

    override fun onOpen() {
        subject.apply {
            waitingLayout.visibility = View.VISIBLE
            errorLayout.visibility = View.GONE
            successLayout.visibility = View.GONE
            emptyLayout.visibility = View.GONE
        }
        getBonusHistoryTask = bonusHistoryApi.getBonusHistory(
            {
                // Clearing the handle here means onClose does not cancel a task that has already
                // called back.
                getBonusHistoryTask = null
            },
            {
                goToAuthorization()
            },
            {
                // The connection-failure case shows a fixed localized string, while the next
                // callback shows the message it is given.
                handleError(connectionFailure.getResString())
            },
            {
                handleError(it)
            },
            {
                subject.apply {
                    itemsContainer.postSetItems(it)
                    waitingLayout.visibility = View.GONE
                    errorLayout.visibility = View.GONE
                    // An empty result (length 0) shows the empty layout instead of the list, and
                    // any other length shows the list.
                    successLayout.visibility = if (it.length == 0L) View.GONE else View.VISIBLE
                    emptyLayout.visibility = if (it.length == 0L) View.VISIBLE else View.GONE
                }
            },
        )
    }

    override fun onClose() {
        getBonusHistoryTask?.cancel()
        getBonusHistoryTask = null
    }

    /**
     * Subclasses supply this, and the second request callback invokes it.
     */
    protected abstract fun goToAuthorization()
}
