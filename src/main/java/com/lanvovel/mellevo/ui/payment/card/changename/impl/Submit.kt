/*
 * Saves a new card name on a background thread while the screen shows a waiting state, then
 * reports the outcome on the UI thread. Each outcome posts a UI block that is registered with a
 * CloseableTaskScope and checks that the scope is still open. The Task given to the controller
 * cancels by stopping the thread and closing that scope, so late results are dropped.
 */
package com.lanvovel.mellevo.ui.payment.card.changename.impl

import com.lanvovel.mellevo.R
import com.lanvovel.mellevo.io.payment.cards.setname.setCardName
import com.lanvovel.mellevo.ui.payment.card.changename.ChangeCardNameViewController
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import ic.android.storage.res.getResString
import ic.base.throwables.IoException
import ic.base.throwables.MessageException
import ic.base.throwables.NotNeededException
import ic.design.task.Task
import ic.design.task.scope.CloseableTaskScope
import ic.design.task.scope.TaskScope
import ic.parallel.funs.doInUiThread
import ic.parallel.thread.Thread
import ua.mellevo.common.log.logWarning
import ua.mellevo.common.network.error.NotAuthorizedError

internal fun ChangeCardNameViewController.submit() {
	isWaiting = true
	updateView()

	// Captured once so the request and the success callback use the same name even if the field
	// changes meanwhile.
	val cardName = this@submit.cardName

	// Assigned only after the thread starts; the outer finally reads it inside a UI-thread block,
	// so it must be set before that block runs.
	lateinit var task: Task
	val taskScope = CloseableTaskScope()

	val thread = object : Thread() {
		override fun toDoInBackground() {
			val scope: TaskScope = taskScope
			try {
				try {
					setCardName(
						cardId = cardId,
						name = cardName
					)
					// The scope is checked before posting and again inside the block, since cancel
					// can close it between the two.
					if (scope.isOpen) {
						var uiTask: Task? = null
						uiTask = doInUiThread {
							uiTask?.let { scope.notifyTaskFinished(it) }
							if (scope.isOpen) {
								goBackWithSuccess(cardName)
							}
						}
						// Registers the posted block with the scope; the block's first step undoes
						// this.
						uiTask?.let { scope.notifyTaskStarted(it) }
					}
				} catch (e: NotAuthorizedError) {
					if (scope.isOpen) {
						var uiTask: Task? = null
						uiTask = doInUiThread {
							uiTask?.let { scope.notifyTaskFinished(it) }
							if (scope.isOpen) {
								logoutAndGoToAuthorization()
							}
						}
						uiTask?.let { scope.notifyTaskStarted(it) }
					}
				} catch (e: IoException) {
					if (scope.isOpen) {
						var uiTask: Task? = null
						uiTask = doInUiThread {
							uiTask?.let { scope.notifyTaskFinished(it) }
							if (scope.isOpen) {
								showToast(getResString(R.string.connectionFailure))
							}
						}
						uiTask?.let { scope.notifyTaskStarted(it) }
					}
				} catch (e: MessageException) {
					if (scope.isOpen) {
						var uiTask: Task? = null
						uiTask = doInUiThread {
							uiTask?.let { scope.notifyTaskFinished(it) }
							if (scope.isOpen) {
								showToast(e.message)
							}
						}
						uiTask?.let { scope.notifyTaskStarted(it) }
					}
				} catch (e: Exception) {
					scope.logWarning(e, "Uncaught")
					if (scope.isOpen) {
						var uiTask: Task? = null
						uiTask = doInUiThread {
							uiTask?.let { scope.notifyTaskFinished(it) }
							if (scope.isOpen) {
								showToast(getResString(R.string.serverError))
							}
						}
						uiTask?.let { scope.notifyTaskStarted(it) }
					}
				} finally {
					// Runs after every outcome, success included, so the waiting state is cleared
					// after navigation or a toast.
					if (scope.isOpen) {
						var uiTask: Task? = null
						uiTask = doInUiThread {
							uiTask?.let { scope.notifyTaskFinished(it) }
							if (scope.isOpen) {
								isWaiting = false
								updateView()
							}
						}
						uiTask?.let { scope.notifyTaskStarted(it) }
					}
				}
			} finally {
				doInUiThread {
					this@submit.notifyTaskFinished(task)
				}
			}
		}
	}

	try {
		thread.startBlockingOrThrowNotNeeded()
	} catch (e: NotNeededException) {
		throw RuntimeException("Service is already started")
	}

	// Cancelling stops the background thread and closes the scope of its UI callbacks
	val newTask = object : Task {
		override fun cancel() {
			try {
				thread.stopNonBlockingOrThrowNotNeeded()
			} catch (e: NotNeededException) {
				// An already stopped thread is recorded instead of aborting cancel, so the scope
				// still gets closed.
				Firebase.crashlytics.recordException(e)
			}
			taskScope.close()
		}
	}
	notifyTaskStarted(newTask)
	task = newTask
}
