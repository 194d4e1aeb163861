/*
 * Requests an SMS code for the entered phone number on a background thread while the controller
 * shows a waiting state. Success moves to SMS code entry, failures become toasts, and waiting is
 * cleared either way. UI updates go through a closeable scope, so cancelling the task skips them,
 * but the finish notice is still posted.
 */
package com.lanvovel.mellevo.ui.auth.impl

import com.lanvovel.mellevo.R
import com.lanvovel.mellevo.ui.auth.AuthViewController
import com.lanvovel.mellevo.ui.auth.state.AuthState
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import ic.android.storage.res.getResString
import ic.base.throwables.IoException
import ic.base.throwables.MessageException
import ic.base.throwables.NotNeededException
import ic.design.task.Task
import ic.design.task.scope.CloseableTaskScope
import ic.design.task.scope.TaskScope
import ic.design.task.scope.ext.doInUiThread as doInUiThreadIfOpen
import ic.parallel.funs.doInUiThread
import ic.parallel.thread.Thread
import ua.mellevo.common.log.logWarning

internal fun AuthViewController.submitPhone() {
	// The cast throws unless the current state is EnterPhoneNumber, so call this only from that
	// state.
	val phoneNumber = (state as AuthState.EnterPhoneNumber).phoneNumber
	isWaiting = true
	updateView()
	val thisTaskScope = this
	lateinit var task: Task
	// Closed by cancel; after that, doInUiThreadIfOpen blocks are dropped.
	val taskScope = CloseableTaskScope()
	val thread = object : Thread() {
		override fun toDoInBackground() {
			val scope: TaskScope = taskScope
			try {
				try {
					val output = this@submitPhone.requestSmsCode(phoneNumber)
					scope.doInUiThreadIfOpen {
						// Starts the SMS step with an empty code, carrying isNewUser from the
						// response.
						this@submitPhone.state = AuthState.EnterSmsCode(phoneNumber, "", output.isNewUser)
						this@submitPhone.updateView()
					}
				} catch (e: IoException) {
					scope.doInUiThreadIfOpen {
						this@submitPhone.showToast(getResString(R.string.connectionFailure))
					}
				} catch (e: MessageException) {
					scope.doInUiThreadIfOpen {
						this@submitPhone.showToast(e.message)
					}
				} catch (e: Exception) {
					scope.logWarning(e, "Uncaught")
					scope.doInUiThreadIfOpen {
						this@submitPhone.showToast(getResString(R.string.serverError))
					}
				} finally {
					scope.doInUiThreadIfOpen {
						this@submitPhone.isWaiting = false
						this@submitPhone.updateView()
					}
				}
			} finally {
				// Uses the unscoped doInUiThread so the controller learns of completion even after
				// cancellation.
				doInUiThread {
					thisTaskScope.notifyTaskFinished(task)
				}
			}
		}
	}
	try {
		thread.startBlockingOrThrowNotNeeded()
	} catch (e: NotNeededException) {
		throw RuntimeException("Service is already started")
	}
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
	thisTaskScope.notifyTaskStarted(startedTask)
	// Must be set before the finish callback reads task on the UI thread.
	task = startedTask
}
