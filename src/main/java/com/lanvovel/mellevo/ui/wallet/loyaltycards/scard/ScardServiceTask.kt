/*
 * Runs a priority-service update on a background thread and reports the outcome on the UI thread.
 * The type of any error decides the reaction: success refreshes the controller, an authorization
 * error redirects to authorization, and an IO error or any other exception shows a toast. Each UI
 * post is registered with the closeable scope as started and marks itself finished when it runs,
 * and nothing is posted or done once that scope is closed. The waiting popup is dismissed in every
 * handled case, and the outer scope learns whether the thread finished or failed.
 */
package com.lanvovel.mellevo.ui.wallet.loyaltycards.scard

import com.lanvovel.mellevo.R
import com.lanvovel.mellevo.io.scard.socarapi.setPriorityService
import com.lanvovel.mellevo.model.scard.ScardService
import ic.android.app.thisApp
import ic.android.storage.res.getResString
import ic.base.throwables.IoException
import ic.design.task.Task
import ic.design.task.scope.CloseableTaskScope
import ic.design.task.scope.TaskScope
import ic.ifaces.action.Action
import ic.ifaces.cancelable.Cancelable
import ic.parallel.funs.doInUiThread
import ic.parallel.thread.Thread
import android.content.Context
import android.widget.Toast
import kotlin.jvm.internal.Ref
import ua.mellevo.common.log.logDebug
import ua.mellevo.common.network.error.NotAuthorizedError

internal class ScardServiceTask(
    private val taskScope: CloseableTaskScope,
    private val thisTaskScope: TaskScope,
    private val task: Ref.ObjectRef<Task?>,
    private val service: ScardService,
    private val controller: ScardViewController,
    private val waitingPopup: Cancelable
) : Thread() {

    override fun toDoInBackground() {
        val scope = taskScope
        try {
            try {
                // This call blocks, and the first matching catch clause below handles whatever it
                // throws, so reordering the clauses changes which reaction a given error gets.
                service.setPriorityService()
                // This check runs on the background thread and again inside the action on the UI
                // thread, because the scope may close between posting and running.
                if (scope.isOpen) {
                    // The action needs the Task that doInUiThread returns, which does not exist
                    // yet when the action is built, so it reads it through this holder.
                    val task = Ref.ObjectRef<Task?>()
                    task.element = doInUiThread(object : Action {
                        override fun run() {
                            task.element?.let(scope::notifyTaskFinished)
                            if (scope.isOpen) {
                                controller.onSelectedServiceChanged()
                            }
                        }
                    })
                    // The task is registered only after the holder is filled; an action that had
                    // already run would have found a null holder and skipped notifyTaskFinished.
                    task.element?.let(scope::notifyTaskStarted)
                }
            } catch (e: NotAuthorizedError) {
                if (scope.isOpen) {
                    val task = Ref.ObjectRef<Task?>()
                    task.element = doInUiThread(object : Action {
                        override fun run() {
                            task.element?.let(scope::notifyTaskFinished)
                            if (scope.isOpen) {
                                controller.closeAllAndGoToAuthorization()
                            }
                        }
                    })
                    task.element?.let(scope::notifyTaskStarted)
                }
            } catch (e: IoException) {
                if (scope.isOpen) {
                    val task = Ref.ObjectRef<Task?>()
                    task.element = doInUiThread(object : Action {
                        override fun run() {
                            task.element?.let(scope::notifyTaskFinished)
                            if (scope.isOpen) {
                                getResString(R.string.connectionFailure).apply {
                                    logDebug {
                                        "text: \"$this\""
                                    }
                                    Toast.makeText(thisApp as Context, this, Toast.LENGTH_LONG).show()
                                }
                            }
                        }
                    })
                    task.element?.let(scope::notifyTaskStarted)
                }
            } catch (e: Exception) {
                if (scope.isOpen) {
                    val task = Ref.ObjectRef<Task?>()
                    task.element = doInUiThread(object : Action {
                        override fun run() {
                            task.element?.let(scope::notifyTaskFinished)
                            if (scope.isOpen) {
                                getResString(R.string.serverError).apply {
                                    logDebug {
                                        "text: \"$this\""
                                    }
                                    Toast.makeText(thisApp as Context, this, Toast.LENGTH_LONG).show()
                                }
                            }
                        }
                    })
                    task.element?.let(scope::notifyTaskStarted)
                }
            } finally {
                // This runs after success and after every handled error, so the waiting popup is
                // dismissed on whichever path was taken.
                if (scope.isOpen) {
                    val task = Ref.ObjectRef<Task?>()
                    task.element = doInUiThread(object : Action {
                        override fun run() {
                            task.element?.let(scope::notifyTaskFinished)
                            if (scope.isOpen) {
                                waitingPopup.cancel()
                            }
                        }
                    })
                    task.element?.let(scope::notifyTaskStarted)
                }
            }
        } catch (e: Throwable) {
            doInUiThread(ScardServiceTaskFailed(thisTaskScope, task))
            throw e
        }
        // This is posted only when nothing escaped, so the outer scope receives exactly one of
        // finished or failed.
        doInUiThread(ScardServiceTaskFinished(thisTaskScope, task))
    }

}
