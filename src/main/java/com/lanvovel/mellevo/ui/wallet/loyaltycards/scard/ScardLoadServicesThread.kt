/*
 * Background thread that loads the card's services and posts a UI-thread action for the outcome,
 * then one that cancels the waiting popup, each tracked as a task in taskScope. Success shows the
 * priority-service popup, NotAuthorizedError leads to authorization, IoException shows a
 * connection toast and any other Exception shows a server-error toast. Finally, the thread's own
 * task, held in taskRef, is reported finished in thisTaskScope.
 */
package com.lanvovel.mellevo.ui.wallet.loyaltycards.scard

import com.lanvovel.mellevo.io.scard.socarapi.getScardServices
import com.lanvovel.mellevo.ui.wallet.levelcard.WalletCardsItem
import ic.base.throwables.IoException
import ic.design.task.Task
import ic.design.task.scope.CloseableTaskScope
import ic.design.task.scope.TaskScope
import ic.ifaces.action.Action
import ic.ifaces.cancelable.Cancelable
import ic.parallel.funs.doInUiThread
import ic.parallel.thread.Thread
import kotlin.jvm.internal.Ref
import ua.mellevo.common.network.error.NotAuthorizedError

internal class ScardLoadServicesThread(
  private val taskScope: CloseableTaskScope,
  private val thisTaskScope: TaskScope,
  private val taskRef: Ref.ObjectRef<Task?>,
  private val state: WalletCardsItem.Scard,
  private val controller: ScardViewController,
  private val waitingPopup: Cancelable
): Thread() {

    // Runs the action in the UI thread as a task of taskScope, if the scope is still open
    private inline fun doInUiThreadInTaskScope(createAction: (Ref.ObjectRef<Task?>) -> Action) {
        if (taskScope.isOpen()) {
            // The ref starts empty and is handed to the action first, because the task exists only
            // once doInUiThread returns; the action later reads it to tell taskScope that it
            // finished.
            val uiTaskRef = Ref.ObjectRef<Task?>()
            uiTaskRef.element = doInUiThread(createAction(uiTaskRef))
            // This is skipped when the returned task is null, so that action is never counted as
            // started.
            uiTaskRef.element?.let(taskScope::notifyTaskStarted)
        }
    }

    override fun toDoInBackground() {
        try {
            try {
                // The first matching catch clause wins, so NotAuthorizedError and IoException are
                // tested before the general Exception clause.
                val services = getScardServices(state.scard.number)
                doInUiThreadInTaskScope { uiTaskRef ->
                    ScardShowPriorityServiceAction(
                        taskRef    = uiTaskRef,
                        scope      = taskScope,
                        controller = controller,
                        services   = services,
                        state      = state
                    )
                }
            } catch (error: NotAuthorizedError) {
                doInUiThreadInTaskScope { uiTaskRef ->
                    ScardGoToAuthorizationAction(
                        taskRef    = uiTaskRef,
                        scope      = taskScope,
                        controller = controller
                    )
                }
            } catch (error: IoException) {
                doInUiThreadInTaskScope { uiTaskRef ->
                    ScardConnectionFailureToastAction(
                        taskRef           = uiTaskRef,
                        scope             = taskScope
                    )
                }
            } catch (error: Exception) {
                doInUiThreadInTaskScope { uiTaskRef ->
                    ScardServerErrorToastAction(
                        taskRef           = uiTaskRef,
                        scope             = taskScope
                    )
                }
            } finally {
                // The finally block queues this after the outcome action on every inner path,
                // success included, so dismissing the popup never depends on which branch ran.
                doInUiThreadInTaskScope { uiTaskRef ->
                    ScardCancelPopupAction(
                        taskRef       = uiTaskRef,
                        scope         = taskScope,
                        waitingPopup  = waitingPopup
                    )
                }
            }
        } catch (error: Throwable) {
            // This is reached for Throwables the inner clauses do not catch, or ones thrown inside
            // those clauses; the thread's task is reported finished before the error is rethrown.
            doInUiThread(
                ScardTaskFailureFinishAction(
                    thisTaskScope = thisTaskScope,
                    taskRef       = taskRef
                )
            )
            throw error
        }
        // This is posted only when the try block completed without an escaping Throwable.
        doInUiThread(
            ScardTaskSuccessFinishAction(
                thisTaskScope = thisTaskScope,
                taskRef       = taskRef
            )
        )
    }
}
