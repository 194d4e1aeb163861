/*
 * Sends the Google Pay result for the current order to the checkout endpoint on a background
 * thread and reports the outcome to the activity on the UI thread. A 202 reply is parsed into a
 * 3-D Secure invoice and shown as a popup. Any other reply counts as success. Failures lead to
 * logout, a network failure or a payment error. The task handed to notifyTaskStarted lets the
 * activity cancel: cancelling stops the thread and closes the scope that the UI callbacks go
 * through.
 */
package com.lanvovel.mellevo.ui.payment.impl

import com.lanvovel.mellevo.io.impl.socarapi.SendAuthorizedMellevoApiRequest
import com.lanvovel.mellevo.ui.common.nav.logoutAndGoToAuth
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
import ic.ifaces.action.Action
import ic.design.task.scope.ext.doInUiThread as doInUiThreadIfOpen
import ic.parallel.funs.doInUiThread
import ic.parallel.thread.Thread
import ic.util.code.json.JsonObject
import ic.util.code.json.ext.parseOrThrow
import org.koin.java.KoinJavaComponent
import ua.mellevo.common.network.error.NotAuthorizedError

internal fun PaymentActivity.handleGooglePayResponse(
	googlePayResponse: JsonObject,
) {
	// lateinit because the finally block refers to the task object, which is only built after the
	// thread has been started.
	lateinit var task: Task
	val taskScope = CloseableTaskScope()
	val thread = object : Thread() {
		override fun toDoInBackground() {
			try {
				try {
					// Both timeouts are 240000 ms, four minutes each.
					val response = KoinJavaComponent.getKoin().get<SendAuthorizedMellevoApiRequest>().sendAuthorizedMellevoApiRequest(
						method = "POST",
						path = "ps/payments/checkout",
						bodyJson = JsonObject(
							"order" to order.id,
							"google_data" to googlePayResponse,
						),
						connectTimeoutMs = 240000,
						readTimeoutMs = 240000,
					)
					// A 202 reply is treated as needing 3-D Secure. If the body lacks 3ds_url,
					// parsing throws RuntimeException, which falls to the generic Exception branch
					// and shows an error with no message.
					if (response.statusCode == 202) {
						val invoice = parse3dSecureInvoice(JsonObject.parseOrThrow(response.bodyAsString))
						taskScope.doInUiThreadIfOpen {
							this@handleGooglePayResponse.showSecure3dPopup(
								invoice = invoice,
								onCanceled = { onCanceled() },
								onSuccess = { onSuccess() },
								onError = { onPaymentError(com.lanvovel.mellevo.R.string.serverError.getResString()) },
							)
						}
					}
					else {
						// Every returned status other than 202 is taken as a completed payment.
						taskScope.doInUiThreadIfOpen {
							onSuccess()
						}
					}
				}
				catch (e: NotAuthorizedError) {
					taskScope.doInUiThreadIfOpen {
						logoutAndGoToAuth()
					}
				}
				catch (e: IoException) {
					taskScope.doInUiThreadIfOpen {
						onNetworkFailure()
					}
				}
				catch (e: MessageException) {
					taskScope.doInUiThreadIfOpen {
						onPaymentError(e.message)
					}
				}
				catch (e: Exception) {
					// The more specific catches come first, so only errors none of them match
					// reach this branch.
					taskScope.doInUiThreadIfOpen {
						onPaymentError(null)
					}
				}
			}
			finally {
				// This is posted with the plain doInUiThread, not through the task scope, so the
				// activity is told the task finished even after cancel has closed the scope.
				doInUiThread(
					object : Action {
						override fun run() {
							this@handleGooglePayResponse.notifyTaskFinished(task)
						}
					}
				)
			}
		}
	}
	try {
		thread.startBlockingOrThrowNotNeeded()
	}
	catch (e: NotNeededException) {
		throw RuntimeException("Service is already started")
	}
	task = object : Task {
		override fun cancel() {
			try {
				// Stopping a thread that has already ended throws NotNeededException. It is only
				// logged, and the scope is still closed.
				thread.stopNonBlockingOrThrowNotNeeded()
			}
			catch (e: NotNeededException) {
				Firebase.crashlytics.recordException(e)
			}
			taskScope.close()
		}
	}
	notifyTaskStarted(task)
}
