/*
 * Sends a payment card transaction's receipt to email on a background thread while a waiting popup
 * is shown, then reports the outcome on the UI thread. The thread calls the payment cards API.
 * Success shows a confirmation popup, an authorization error logs out to the auth screen, and
 * other failures show a toast chosen by exception type. Every UI-thread step goes through a
 * closeable task scope, so once the returned Cancelable closes that scope, pending result handlers
 * do nothing.
 */
package com.lanvovel.mellevo.ui.payment.card.transaction.sendtoemail

import android.app.Activity
import android.view.View
import android.widget.Toast
import com.lanvovel.mellevo.R
import com.lanvovel.mellevo.io.paymentcards.paymentCardsApi
import com.lanvovel.mellevo.model.payment.PaymentCardTransaction
import com.lanvovel.mellevo.ui.common.nav.logoutAndGoToAuth
import com.lanvovel.mellevo.ui.common.waiting.showWaitingPopup
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import ic.android.app.thisApp
import ic.android.storage.res.getResString
import ic.android.system.screenDensityFactor
import ic.android.ui.popup.PopupCarrier
import ic.android.ui.popup.showPopup
import ic.android.ui.viewcarrier.GenerativeViewCarrier
import ic.base.throwables.IoException
import ic.base.throwables.MessageException
import ic.base.throwables.NotNeededException
import ic.design.task.Task
import ic.design.task.scope.CloseableTaskScope
import ic.design.task.scope.TaskScope
import ic.ifaces.cancelable.Cancelable
import ic.parallel.funs.doInUiThread
import ic.parallel.thread.Thread
import ua.mellevo.common.log.logDebug
import ua.mellevo.common.network.error.NotAuthorizedError

// Posts the action to the UI thread as a task of this scope and runs it only if the scope is still open
private inline fun TaskScope.doInUiThreadWhileOpen(crossinline action: () -> Unit) {
    if (!isOpen) return
    // The lambda reads this variable to report its own task finished; if it runs before
    // doInUiThread returns, task is still null and that notification is skipped.
    var task: Task? = null
    task = doInUiThread {
        task?.let { notifyTaskFinished(it) }
        // The scope is checked again because it may have closed between posting and running.
        if (isOpen) action()
    }
    task?.let { notifyTaskStarted(it) }
}

fun Activity.performSendReceiptToEmailFlow(transaction: PaymentCardTransaction): Cancelable {
    var waitingPopup: Cancelable? = showWaitingPopup(this)

    var sendToEmailTask: Cancelable? = null

    // Uses !! on waitingPopup, so it must run at most once and only before the returned Cancelable
    // has cleared the popup.
    fun onFinish() {
        waitingPopup!!.cancel()
        waitingPopup = null
        sendToEmailTask = null
    }

    val taskScope = CloseableTaskScope()

    val sendToEmailThread = object: Thread() {
        override fun toDoInBackground() {
            try {
                paymentCardsApi.sendReceiptToEmail(
                    transaction = transaction
                )
                // Every result branch hops to the UI thread through the scope, so nothing is shown
                // after the flow is cancelled.
                taskScope.doInUiThreadWhileOpen {
                    onFinish()
                    this@performSendReceiptToEmailFlow.showPopup(
                        object : PopupCarrier<Unit>() {
                            override fun onClosePopup() = Unit

                            override fun initViewCarrier() = object : GenerativeViewCarrier.UnitState() {
                                override fun initSubject(): View {
                                    val view = inflateView(R.layout.payment_card_transaction_sent_to_email_popup)
                                    view.findViewById<View>(R.id.closeButton).setOnClickListener {
                                        closePopup()
                                    }
                                    return view
                                }
                            }

                            override val initialViewState get() = Unit
                        },
                        true,
                        1073741824,
                        (64 * screenDensityFactor).toInt()
                    )
                }
            } catch (error: NotAuthorizedError) {
                // An authorization failure is handled apart from the generic Exception branch, and
                // leaves the screen instead of showing a toast.
                taskScope.doInUiThreadWhileOpen {
                    onFinish()
                    this@performSendReceiptToEmailFlow.logoutAndGoToAuth()
                }
            } catch (exception: IoException) {
                taskScope.doInUiThreadWhileOpen {
                    onFinish()
                    val text = getResString(R.string.connectionFailure)
                    logDebug { "text: \"$text\"" }
                    Toast.makeText(thisApp, text, Toast.LENGTH_LONG).show()
                }
            } catch (exception: MessageException) {
                // The server-supplied exception message is shown as is; the catch-all branch below
                // falls back to the serverError string.
                taskScope.doInUiThreadWhileOpen {
                    onFinish()
                    val text = exception.message
                    logDebug { "text: \"$text\"" }
                    Toast.makeText(thisApp, text, Toast.LENGTH_LONG).show()
                }
            } catch (exception: Exception) {
                taskScope.doInUiThreadWhileOpen {
                    onFinish()
                    val text = getResString(R.string.serverError)
                    logDebug { "text: \"$text\"" }
                    Toast.makeText(thisApp, text, Toast.LENGTH_LONG).show()
                }
            }
        }
    }

    try {
        // A thread that reports it is already started is turned into a RuntimeException.
        sendToEmailThread.startBlockingOrThrowNotNeeded()
    } catch (e: NotNeededException) {
        throw RuntimeException("Service is already started")
    }

    sendToEmailTask = Task {
        try {
            // A NotNeededException on stop is recorded to Crashlytics instead of being thrown, and
            // the scope is closed either way.
            sendToEmailThread.stopNonBlockingOrThrowNotNeeded()
        } catch (e: NotNeededException) {
            Firebase.crashlytics.recordException(e)
        }
        taskScope.close()
    }

    // Cancelling dismisses the waiting popup and cancels the stop task; clearing both fields makes
    // a second call a no-op.
    return Cancelable {
        waitingPopup?.cancel()
        waitingPopup = null
        sendToEmailTask?.cancel()
        sendToEmailTask = null
    }
}
