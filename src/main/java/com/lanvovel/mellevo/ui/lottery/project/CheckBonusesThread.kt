/*
 * Background worker that loads home data cache-first and reacts to the result. On an ok result,
 * while taskScope is open, it posts CheckBonusesLoadedAction with the data. On an error result it
 * logs the error and then either logs out, for NotAuthorizedError, or toasts a message chosen by
 * error type. A thrown exception posts CheckBonusesFailedAction and is rethrown; otherwise
 * CheckBonusesSuccessAction is posted. Finally the thread's own task is reported to thisTaskScope
 * as finished, or as aborted if anything escaped.
 */
package com.lanvovel.mellevo.ui.lottery.project

import android.os.Handler
import android.os.Looper
import android.widget.Toast

import com.lanvovel.mellevo.R
import com.lanvovel.mellevo.io.home.getHomeDataCacheFirst

import ic.android.app.thisApp
import ic.android.storage.res.getResString
import ic.base.throwables.IoException
import ic.base.throwables.MessageException
import ic.design.task.Task
import ic.design.task.scope.CloseableTaskScope
import ic.design.task.scope.TaskScope
import ic.parallel.funs.doInUiThread
import ic.parallel.thread.Thread

import kotlin.jvm.internal.Ref

import ua.mellevo.common.log.logDebug
import ua.mellevo.common.log.logError
import ua.mellevo.common.network.error.NotAuthorizedError

class CheckBonusesThread(
	private val taskScope: CloseableTaskScope,
	private val thisTaskScope: TaskScope,
	private val taskRef: Ref.ObjectRef<Task?>,
	private val controller: LotteryProjectViewController,
) : Thread() {

	override fun toDoInBackground() {
		val scope: TaskScope = taskScope
		try {
			try {
				val result = getHomeDataCacheFirst()

				// The ok and error branches are tested independently. Only the UI posts check
				// isOpen, so the error handling below runs even after the scope is closed.
				if (result.isOk) {
					val homeData = result.value
					if (scope.isOpen) {
						val uiTaskRef = Ref.ObjectRef<Task?>()
						uiTaskRef.element = doInUiThread(
							CheckBonusesLoadedAction(
								taskRef = uiTaskRef,
								scope = scope,
								homeData = homeData,
								controller = controller,
							)
						)
						val uiTask = uiTaskRef.element
						if (uiTask != null) {
							scope.notifyTaskStarted(uiTask)
						}
					} else Unit
				} else Unit

				if (result.isErr) {
					val throwable = result.error
					logError(throwable)

					when (throwable) {
						is NotAuthorizedError -> controller.logoutAndGoToAuthorization()
						is IoException -> {
							val text = getResString(R.string.connectionFailure)

							logDebug { "text: \"$text\"" }

							// The toast is posted to the main looper because this code runs on the
							// background thread and Toast needs a looper thread.
							Handler(Looper.getMainLooper()).post { Toast.makeText(thisApp, text, Toast.LENGTH_LONG).show() }
						}
						is MessageException -> {
							// This branch shows the exception's own message rather than a resource
							// string.
							val text = throwable.message
							logDebug { "text: \"$text\"" }

							Handler(Looper.getMainLooper()).post { Toast.makeText(thisApp, text, Toast.LENGTH_LONG).show() }
						}
						else -> {
							val text = getResString(R.string.serverError)
							logDebug { "text: \"$text\"" }

							Handler(Looper.getMainLooper()).post { Toast.makeText(thisApp, text, Toast.LENGTH_LONG).show() }
						}
					}
				} else Unit
			} catch (throwable: Throwable) {
				if (scope.isOpen) {
					val uiTaskRef = Ref.ObjectRef<Task?>()
					uiTaskRef.element = doInUiThread(
						CheckBonusesFailedAction(
							taskRef = uiTaskRef,
							scope = scope,
							controller = controller,
						)
					)
					val uiTask = uiTaskRef.element
					if (uiTask != null) {
						scope.notifyTaskStarted(uiTask)
					}
				} else Unit
				// Rethrowing skips CheckBonusesSuccessAction and hands control to the outer catch,
				// which posts the aborted action.
				throw throwable
			}

			// This point is reached after an error result too, since only a thrown exception skips
			// it.
			if (scope.isOpen) {
				val uiTaskRef = Ref.ObjectRef<Task?>()
				uiTaskRef.element = doInUiThread(
					CheckBonusesSuccessAction(
						taskRef = uiTaskRef,
						scope = scope,
						controller = controller,
					)
				)
				val uiTask = uiTaskRef.element
				if (uiTask != null) {
					scope.notifyTaskStarted(uiTask)
				}
			} else Unit
		} catch (throwable: Throwable) {
			doInUiThread(
				CheckBonusesAbortedAction(
					taskRef = taskRef,
					scope = thisTaskScope,
				)
			)
			throw throwable
		}
		doInUiThread(
			CheckBonusesFinishedAction(
				taskRef = taskRef,
				scope = thisTaskScope,
			)
		)
	}
}
