/*
 * Submits the entered SMS code: a code shorter than OTP_LENGTH, or an already flagged one, only
 * redraws the error, otherwise the view shows waiting and the code is confirmed on a background
 * thread. The thread runs inside a CloseableTaskScope, and the Task handed to notifyTaskStarted
 * stops the thread and closes that scope when cancelled. Results are posted back to the UI thread
 * through the scope: a new user moves to profile completion, an existing user finishes the flow
 * after a one-second delay, and failures become a toast or a code error.
 */
package com.lanvovel.mellevo.ui.auth.impl

import com.lanvovel.mellevo.R
import com.lanvovel.mellevo.ui.auth.AuthViewController
import com.lanvovel.mellevo.ui.auth.config.OTP_LENGTH
import com.lanvovel.mellevo.ui.auth.state.AuthState
import com.lanvovel.mellevo.utils.Events
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import ic.android.storage.res.getResString
import ic.android.util.handler.globalHandler
import ic.base.throwables.IoException
import ic.base.throwables.MessageException
import ic.base.throwables.NotNeededException
import ic.base.throwables.WrongValueException
import ic.design.task.Task
import ic.design.task.scope.CloseableTaskScope
import ic.design.task.scope.TaskScope
import ic.ifaces.action.Action
import ic.design.task.scope.ext.doInUiThread as doInUiThreadIfOpen
import ic.parallel.funs.doInUiThread
import ic.parallel.thread.Thread
import ic.util.analytics.trackEvent
import ua.mellevo.common.log.logWarning

@Suppress("UsePropertyAccessSyntax")
fun AuthViewController.submitSmsCode(isNewUser: Boolean) {

    trackEvent(Events.LOG_IN.eventName)

    // Both casts require the state to be EnterSmsCode at call time, otherwise a ClassCastException
    // is thrown before anything starts.
    val phoneNumber = (state as AuthState.EnterSmsCode).phoneNumber
    val smsCode = (state as AuthState.EnterSmsCode).smsCode

    // The flag is only set here, never cleared, so an error left from an earlier rejected code
    // also stops this submission.
    if (smsCode.length < OTP_LENGTH) isCodeError = true

    if (isCodeError) {
        updateView()
        return
    }

    isWaiting = true
    updateView()

    // Declared lateinit because the background thread's finally callback refers to the task, which
    // is only assigned after the thread has started.
    lateinit var task: Task
    val taskScope = CloseableTaskScope()

    val thread = object : Thread() {
        override fun toDoInBackground() {
            try {
                this@submitSmsCode.confirmSmsCodeInScope(taskScope, phoneNumber, smsCode, isNewUser)
            } finally {
                doInUiThread(
                    object : Action {
                        override fun run() {
                            this@submitSmsCode.notifyTaskFinished(task)
                        }
                    }
                )
            }
        }
    }

    try {
        // A thread that is already running is reported as a RuntimeException rather than silently
        // skipped.
        thread.startBlockingOrThrowNotNeeded()
    } catch (e: NotNeededException) {
        throw RuntimeException("Service is already started")
    }

    // Cancelling stops the background thread and closes its task scope
    val startedTask = object : Task {
        override fun cancel() {
            try {
                thread.stopNonBlockingOrThrowNotNeeded()
            } catch (e: NotNeededException) {
                Firebase.crashlytics.recordException(e)
            }
            taskScope.close()
        }
    }
    notifyTaskStarted(startedTask)
    task = startedTask
}

private fun AuthViewController.confirmSmsCodeInScope(
    scope: TaskScope,
    phoneNumber: String,
    smsCode: String,
    isNewUser: Boolean,
) {

    try {

        // Blocking network call on the background thread; its failure type selects which catch
        // branch updates the UI.
        confirmPhoneNumber(phoneNumber, smsCode)

        scope.doInUiThreadIfOpen {
            if (isNewUser) {
                state = AuthState.CompleteProfile(phoneNumber, "", null)
                updateView()
            } else {
                hideKeyboard()
                val delayMs = 1L * 1000
                var delayedTask: Task? = null
                // delayMs is fixed at 1000, so a task is always created and the postDelayed branch
                // is the one taken.
                if (delayMs != Long.MAX_VALUE) {
                    var isCanceled = false
                    // The isCanceled flag guards the case where cancel arrives after the runnable
                    // was already dequeued.
                    val runnable = Runnable {
                        if (!isCanceled) {
                            // The runnable reads delayedTask when it runs, by which time the
                            // assignment below has completed.
                            delayedTask?.let { scope.notifyTaskFinished(it) }
                            onFlowSuccess()
                        }
                    }
                    delayedTask = if (delayMs <= 0L) {
                        globalHandler.post(runnable)
                        object : Task {
                            override fun cancel() {
                                isCanceled = true
                            }
                        }
                    } else {
                        globalHandler.postDelayed(runnable, delayMs)
                        object : Task {
                            override fun cancel() {
                                isCanceled = true
                                globalHandler.removeCallbacks(runnable)
                            }
                        }
                    }
                }
                // Registering with the scope lets the one-second wait be cancelled along with the
                // rest of the work.
                delayedTask?.let { scope.notifyTaskStarted(it) }
            }
        }

    } catch (e: IoException) {

        scope.doInUiThreadIfOpen {
            showToast(getResString(R.string.connectionFailure))
        }

    } catch (e: MessageException) {

        scope.doInUiThreadIfOpen {
            showToast(e.message)
        }

    } catch (e: WrongValueException) {

        // A rejected code is shown as a field error, and that flag then blocks resubmission at the
        // length check.
        scope.doInUiThreadIfOpen {
            isCodeError = true
            updateView()
        }

    } catch (e: Exception) {

        // Unexpected exceptions are logged and surfaced as a generic server error.
        scope.logWarning(e, "Uncaught")

        scope.doInUiThreadIfOpen {
            showToast(getResString(R.string.serverError))
        }

    } finally {

        // Runs after every outcome, so the waiting indicator is cleared on success and on failure
        // alike.
        scope.doInUiThreadIfOpen { finishWaiting() }

    }
}

/**
 * Clears the waiting flag and redraws.
 */
private fun AuthViewController.finishWaiting() {
    isWaiting = false
    updateView()
}
