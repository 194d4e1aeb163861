/*
 * UI-thread step for a bonus purchase that failed with an unexpected exception. It first reports
 * its own task finished. Only while the scope is open does it log the exception as a warning,
 * cancel and clear the controller's waiting task, and show the server-error string as a long
 * toast.
 */
package com.lanvovel.mellevo.ui.lottery.project

import android.widget.Toast

import com.lanvovel.mellevo.R

import ic.android.app.thisApp
import ic.android.storage.res.getResString
import ic.design.task.Task
import ic.design.task.scope.TaskScope
import ic.ifaces.action.Action

import kotlin.jvm.internal.Ref

import ua.mellevo.common.log.logDebug
import ua.mellevo.common.log.logWarning

class BonusPayErrorAction(
	private val taskRef: Ref.ObjectRef<Task?>,
	private val scope: TaskScope,
	private val backgroundScope: TaskScope,
	private val e: Exception,
	private val controller: LotteryProjectViewController,
) : Action {
	override fun run() {
		val task = taskRef.element
		if (task != null) {
			scope.notifyTaskFinished(task)
		}

		if (scope.isOpen) {
			backgroundScope.logWarning(e, "Uncaught")

			controller.waitingTask?.cancel()
			controller.waitingTask = null

			val text = getResString(R.string.serverError)
			logDebug { BonusPayServerErrorLog(text).invoke() }

			Toast.makeText(thisApp, text, Toast.LENGTH_LONG).show()
		} else Unit
	}
}
