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
import ic.ifaces.action.Action
import ic.parallel.funs.doInUiThread
import ic.parallel.thread.Thread
import kotlin.jvm.internal.Ref
import ua.mellevo.common.network.error.NotAuthorizedError

internal class PayBackgroundTask(
    private val taskScope: CloseableTaskScope,
    private val thisTaskScope: TaskScope,
    private val task: Ref.ObjectRef<Task?>,
    private val orderId: Long,
    private val card: PaymentCard,
    private val pin: String,
    private val onSuccess: () -> Unit,
    private val payWithCardActivity: PaymentActivity,
    private val onServerError: (String?) -> Unit,
    private val onNetworkFailure: () -> Unit,
    private val payActivity: PaymentActivity,
): Thread() {
    override fun toDoInBackground() {
        try {
            // A null invoice counts as a completed payment; a non-null one needs a 3-D Secure
            // step.
            val secure3dInvoice = payWithCard(orderId, card, pin)
            // The scope may have closed while the network call ran; if so, no UI work is
            // scheduled.
            if (!taskScope.isOpen) return
            // The ref exists before the action so the action can read the Task that `doInUiThread`
            // returns for it. If the action runs before that assignment, the finish notification
            // is skipped.
            val ref = Ref.ObjectRef<Task?>()
            ref.element = doInUiThread(object : Action {
                override fun run() {
                    ref.element?.let { taskScope.notifyTaskFinished(it) }
                    // This is checked again because the scope can close between scheduling and
                    // running.
                    if (!taskScope.isOpen) return
                    if (secure3dInvoice == null) {
                        onSuccess()
                        return
                    }
                    // In the popup, cancel goes to the activity's `onCanceled`, confirmation goes
                    // to `onSuccess`, and failure sends the generic server error string to
                    // `onServerError`.
                    payWithCardActivity.showSecure3dPopup(
                        secure3dInvoice,
                        { payWithCardActivity.onCanceled() },
                        onSuccess,
                        { onServerError(getResString(R.string.serverError)) },
                    )
                }
            })
            ref.element?.let { taskScope.notifyTaskStarted(it) }
        } catch (throwable: NotAuthorizedError) {
            // An authorization failure logs the user out and returns to the auth screen.
            if (!taskScope.isOpen) return
            val ref = Ref.ObjectRef<Task?>()
            ref.element = doInUiThread(object : Action {
                override fun run() {
                    ref.element?.let { taskScope.notifyTaskFinished(it) }
                    if (!taskScope.isOpen) return
                    payActivity.logoutAndGoToAuth()
                }
            })
            ref.element?.let { taskScope.notifyTaskStarted(it) }
        } catch (throwable: IoException) {
            // An I/O failure is reported through `onNetworkFailure` with no message.
            if (!taskScope.isOpen) return
            val ref = Ref.ObjectRef<Task?>()
            ref.element = doInUiThread(object : Action {
                override fun run() {
                    ref.element?.let { taskScope.notifyTaskFinished(it) }
                    if (!taskScope.isOpen) return
                    onNetworkFailure()
                }
            })
            ref.element?.let { taskScope.notifyTaskStarted(it) }
        } catch (throwable: MessageException) {
            // The exception's own message is passed on to `onServerError`.
            if (!taskScope.isOpen) return
            val ref = Ref.ObjectRef<Task?>()
            ref.element = doInUiThread(object : Action {
                override fun run() {
                    ref.element?.let { taskScope.notifyTaskFinished(it) }
                    if (!taskScope.isOpen) return
                    onServerError(throwable.message)
                }
            })
            ref.element?.let { taskScope.notifyTaskStarted(it) }
        } catch (throwable: Exception) {
            // Any other exception reaches `onServerError` with a null message.
            if (!taskScope.isOpen) return
            val ref = Ref.ObjectRef<Task?>()
            ref.element = doInUiThread(object : Action {
                override fun run() {
                    ref.element?.let { taskScope.notifyTaskFinished(it) }
                    if (!taskScope.isOpen) return
                    onServerError(null)
                }
            })
            ref.element?.let { taskScope.notifyTaskStarted(it) }
        } finally {
            // The outer task must have been assigned by now, as with a lateinit property
            doInUiThread(object : Action {
                override fun run() {
                    // If `task` was never set, this throws on the UI thread, not on the background
                    // thread.
                    thisTaskScope.notifyTaskFinished(
                        task.element ?: throw UninitializedPropertyAccessException("lateinit property task has not been initialized")
                    )
                }
            })
        }
    }
}
