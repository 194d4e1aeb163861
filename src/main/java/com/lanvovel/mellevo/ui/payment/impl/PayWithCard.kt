/*
 * Pays for an order with a card on a background thread and reports the outcome on the UI thread
 * through exactly one of the given callbacks. A non-null invoice from the payment call opens a 3-D
 * Secure popup first. The work is registered with the activity as a task: cancelling it stops the
 * thread and closes a private scope, so queued callbacks are dropped.
 */
package com.lanvovel.mellevo.ui.payment.impl

import com.lanvovel.mellevo.R
import com.lanvovel.mellevo.model.Secure3dInvoice
import com.lanvovel.mellevo.model.payment.PaymentCard
import com.lanvovel.mellevo.ui.payment.PaymentActivity
import com.lanvovel.mellevo.ui.payment.secure3d.showSecure3dPopup
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import ic.android.storage.res.getResString
import ic.base.throwables.IoException
import ic.base.throwables.MessageException
import ic.base.throwables.NotNeededException
import ic.design.task.Task
import ic.design.task.scope.CloseableTaskScope
import ic.design.task.scope.TaskScope
import ic.ifaces.action.Action
import ic.parallel.funs.doInUiThread
import ic.parallel.thread.Thread
import ua.mellevo.common.network.error.NotAuthorizedError

// Runs the action on the UI thread only while this scope is still open
private fun TaskScope.doInUi(action: () -> Unit) {
	if (!isOpen) return
	// Declared before the call so the posted action can report itself finished when it runs.
	var task: Task? = null
	task = doInUiThread(
		object : Action {
			override fun run() {
				task?.let { notifyTaskFinished(it) }
				if (isOpen) {
					action()
				}
			}
		}
	)
	// Registered after posting, so the scope counts the queued action as pending until it runs.
	task?.let { notifyTaskStarted(it) }
}

fun PaymentActivity.payWithCard(orderId: Long, card: PaymentCard, pin: String?,
	onNetworkFailure: () -> Unit,
	onNotAuthorized: () -> Unit,
	onServerError: (String?) -> Unit,
	onSuccess: () -> Unit,
) {
	val thisTaskScope: TaskScope = this
	lateinit var task: Task
	val taskScope = CloseableTaskScope()

	val thread = object : Thread() {
		override fun toDoInBackground() {
			try {
				try {

					// A null invoice means no 3-D Secure step is needed and the payment is done.
					val invoice: Secure3dInvoice? = com.lanvovel.mellevo.io.payment.payWithCard(orderId, card, pin)
					taskScope.doInUi {
						if (invoice == null) {
							onSuccess()
						} else {
							this@payWithCard.showSecure3dPopup(invoice,
								{
									// Dismissing the popup goes to the activity's onCanceled, not
									// to any of the given callbacks.
									this@payWithCard.onCanceled()
								},
								{
									onSuccess()
								},
								{
									onServerError(getResString(R.string.serverError))
								}
							)
						}
					}

				} catch (exception: NotAuthorizedError) {
					taskScope.doInUi {
						onNotAuthorized()
					}
				} catch (exception: IoException) {
					taskScope.doInUi {
						onNetworkFailure()
					}
				} catch (exception: MessageException) {
					taskScope.doInUi {
						onServerError(exception.message)
					}
				} catch (exception: Exception) {
					taskScope.doInUi {
						onServerError(null)
					}
				}
			} finally {
				// Posted without doInUi so the activity still learns the task ended after cancel
				// has closed taskScope.
				doInUiThread(
					object : Action {
						override fun run() {
							thisTaskScope.notifyTaskFinished(task)
						}
					}
				)
			}
		}
	}

	try {
		thread.startBlockingOrThrowNotNeeded()
	} catch (e: NotNeededException) {
		throw RuntimeException("Service is already started")
	}

	task = object : Task {
		override fun cancel() {
			try {
				thread.stopNonBlockingOrThrowNotNeeded()
			} catch (e: NotNeededException) {
				Firebase.crashlytics.recordException(e)
			}
			// Closing the scope makes doInUi skip callbacks already queued or posted later.
			taskScope.close()
		}
	}

	thisTaskScope.notifyTaskStarted(task)
}
