/*
 * Pays for an order with a stored card and PIN on a background thread, then finishes the flow on
 * the UI thread. A null result from payWithCard counts as immediate success; a non-null invoice
 * opens a 3-D Secure popup whose cancel, success and error outcomes go to cardActivity.onCanceled,
 * onSuccess and onServerError. NotAuthorizedError logs out through payActivity, IoException calls
 * onNetworkFailure, MessageException passes its message to onServerError, and any other Exception
 * passes null. Each UI hop is tracked in taskScope and does nothing once that scope is closed. The
 * finally block always reports the outer task finished in thisTaskScope.
 */
package com.lanvovel.mellevo.ui.payment.impl

import com.lanvovel.mellevo.R
import com.lanvovel.mellevo.io.payment.payWithCard
import com.lanvovel.mellevo.model.payment.PaymentCard
import com.lanvovel.mellevo.ui.common.nav.logoutAndGoToAuth
import com.lanvovel.mellevo.ui.payment.PaymentActivity
import com.lanvovel.mellevo.ui.payment.secure3d.showSecure3dPopup

import ic.android.storage.res.getResString
import ic.base.throwables.IoException
import ic.base.throwables.MessageException
import ic.design.task.Task
import ic.design.task.scope.CloseableTaskScope
import ic.design.task.scope.TaskScope
import ic.parallel.funs.doInUiThread

import kotlin.jvm.internal.Ref

import ua.mellevo.common.network.error.NotAuthorizedError

/**
 * cardActivity and payActivity have the same type: the success path and the popup use
 * cardActivity, while only the not-authorized path uses payActivity.
 */
class PayWithCardThread(
    private val taskScope: CloseableTaskScope,
    private val thisTaskScope: TaskScope,
    private val task: Ref.ObjectRef<Task?>,
    private val orderId: Long,
    private val card: PaymentCard,
    private val pin: String,
    private val onSuccess: () -> Unit,
    private val cardActivity: PaymentActivity,
    private val onServerError: (String?) -> Unit,
    private val onNetworkFailure: () -> Unit,
    private val payActivity: PaymentActivity
) : ic.parallel.thread.Thread() {

    override fun toDoInBackground() {
        try {
            // Blocks on the background thread and may throw any of the exception types caught
            // below; a null invoice is taken as a completed payment.
            val invoice = payWithCard(
                orderId = orderId,
                card = card,
                pin = pin
            )

            if (taskScope.isOpen) {

                var uiTask: Task? = null

                // The captured var lets the block report its own Task finished; if the block runs
                // before the assignment, the var is null and that notice is skipped.
                uiTask = doInUiThread {

                    uiTask?.let { taskScope.notifyTaskFinished(it) }

                    if (taskScope.isOpen) {

                        // With an invoice, success is not reported here: the popup's onSuccess
                        // reports it later. A popup error is always shown as the serverError
                        // resource string, not as a server message.
                        if (invoice == null)
                            onSuccess()

                        else cardActivity.showSecure3dPopup(
                            invoice = invoice,
                            onCanceled = { cardActivity.onCanceled() },
                            onSuccess = onSuccess,
                            onError = { onServerError(getResString(R.string.serverError)) }
                        )
                    }
                }

                // Registers the pending UI task with the scope only after posting, because the
                // Task handle exists only once doInUiThread has returned.
                uiTask?.let { taskScope.notifyTaskStarted(it) }
            }

        } catch (e: NotAuthorizedError) {

            if (taskScope.isOpen) {

                var uiTask: Task? = null

                uiTask = doInUiThread {

                    uiTask?.let { taskScope.notifyTaskFinished(it) }

                    if (taskScope.isOpen) {

                        payActivity.logoutAndGoToAuth()
                    }
                }

                uiTask?.let { taskScope.notifyTaskStarted(it) }
            }

        } catch (e: IoException) {

            if (taskScope.isOpen) {

                var uiTask: Task? = null

                uiTask = doInUiThread {

                    uiTask?.let { taskScope.notifyTaskFinished(it) }

                    if (taskScope.isOpen) {

                        onNetworkFailure()
                    }
                }

                uiTask?.let { taskScope.notifyTaskStarted(it) }
            }

        } catch (e: MessageException) {

            if (taskScope.isOpen) {

                var uiTask: Task? = null

                uiTask = doInUiThread {

                    uiTask?.let { taskScope.notifyTaskFinished(it) }

                    if (taskScope.isOpen) {
                        // e.message can be null, so onServerError may receive null on this path as
                        // well as in the generic branch.
                        onServerError(e.message)

                    }
                }

                uiTask?.let { taskScope.notifyTaskStarted(it) }
            }

        } catch (e: Exception) {

            if (taskScope.isOpen) {

                var uiTask: Task? = null

                uiTask = doInUiThread {

                    uiTask?.let { taskScope.notifyTaskFinished(it) }

                    if (taskScope.isOpen) {

                        // Any other Exception, including one thrown from payWithCard's own logic,
                        // ends here with no message for the UI.
                        onServerError(null)
                    }
                }

                uiTask?.let { taskScope.notifyTaskStarted(it) }
            }

        } finally {
            // The outer task behaves like a lateinit property: it must have been set by now
            doInUiThread {
                // Posted even after a failure, so the outer task is always closed; throws
                // UninitializedPropertyAccessException if task.element was never set by the
                // caller.
                thisTaskScope.notifyTaskFinished(
                    task.element ?: throw UninitializedPropertyAccessException("lateinit property task has not been initialized")
                )
            }
        }
    }
}
