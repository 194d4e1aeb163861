package com.lanvovel.mellevo.ui.payment.impl

import com.lanvovel.mellevo.io.impl.socarapi.SendAuthorizedMellevoApiRequest
import com.lanvovel.mellevo.ui.common.nav.logoutAndGoToAuth
import com.lanvovel.mellevo.ui.payment.PaymentActivity

import ic.base.throwables.IoException
import ic.base.throwables.MessageException
import ic.design.task.Task
import ic.design.task.scope.CloseableTaskScope
import ic.design.task.scope.TaskScope
import ic.parallel.funs.doInUiThread
import ic.util.code.json.JsonObject

import kotlin.jvm.internal.Ref

import org.koin.java.KoinJavaComponent

import ua.mellevo.common.network.error.NotAuthorizedError

class PayBonusThread(
    private val taskScope: CloseableTaskScope,
    private val thisTaskScope: TaskScope,
    private val task: Ref.ObjectRef<Task?>,
    private val orderId: Long,
    private val onSuccess: () -> Unit,
    private val onNetworkFailure: () -> Unit,
    private val onServerError: (message: String?) -> Unit,
    private val activity: PaymentActivity
) : ic.parallel.thread.Thread() {

    override fun toDoInBackground() {
        try {
            // Resolved from Koin on each run, inside the try, so an exception thrown while
            // resolving it ends in the generic Exception branch.
            val requestAuthorized: SendAuthorizedMellevoApiRequest = KoinJavaComponent.getKoin().get()

            // The response is not read, so returning without an exception is the only success
            // signal.
            requestAuthorized.sendAuthorizedMellevoApiRequest(
                method = "POST",
                path = "ps/payments/checkout",
                bodyJson = JsonObject(
                    "order" to orderId,
                    "only_bonus" to true
                )
            )
            // Checked before posting so nothing is queued for a closed scope, and checked again
            // inside the block because the scope can close before the block runs.
            if (taskScope.isOpen) {
                var runInUiThread: Task? = null
                // The block finds its own Task through the captured var; if it runs before
                // doInUiThread returns, the var is still null and the finish notice is skipped.
                runInUiThread = doInUiThread {
                    runInUiThread?.let { taskScope.notifyTaskFinished(it) }
                    if (taskScope.isOpen) onSuccess()
                }
                runInUiThread?.let { taskScope.notifyTaskStarted(it) }
            }
        }
        catch (e: NotAuthorizedError) {
            if (taskScope.isOpen) {
                var runInUiThread: Task? = null
                runInUiThread = doInUiThread {
                    runInUiThread?.let { taskScope.notifyTaskFinished(it) }
                    if (taskScope.isOpen) activity.logoutAndGoToAuth()
                }
                runInUiThread?.let { taskScope.notifyTaskStarted(it) }
            }
        }
        catch (e: IoException) {
            if (taskScope.isOpen) {
                var runInUiThread: Task? = null
                runInUiThread = doInUiThread {
                    runInUiThread?.let { taskScope.notifyTaskFinished(it) }
                    if (taskScope.isOpen) onNetworkFailure()
                }
                runInUiThread?.let { taskScope.notifyTaskStarted(it) }
            }
        }
        catch (e: MessageException) {
            if (taskScope.isOpen) {
                var runInUiThread: Task? = null
                runInUiThread = doInUiThread {
                    runInUiThread?.let { taskScope.notifyTaskFinished(it) }
                    if (taskScope.isOpen) onServerError(e.message)
                }
                runInUiThread?.let { taskScope.notifyTaskStarted(it) }
            }
        }
        catch (e: Exception) {
            if (taskScope.isOpen) {
                var runInUiThread: Task? = null
                runInUiThread = doInUiThread {
                    runInUiThread?.let { taskScope.notifyTaskFinished(it) }
                    if (taskScope.isOpen) onServerError(null)
                }
                runInUiThread?.let { taskScope.notifyTaskStarted(it) }
            }
        }
        finally {
            // The outer task behaves like a lateinit property: it must have been set by now
            ic.parallel.funs.doInUiThread {
                // Runs on every path, including errors that are not Exceptions, and throws if the
                // caller never stored the outer Task in task.element.
                thisTaskScope.notifyTaskFinished(
                    task.element ?: throw UninitializedPropertyAccessException("lateinit property task has not been initialized")
                )
            }
        }
    }
}
