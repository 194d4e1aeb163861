/*
 * UI-thread step for a bonus purchase that hit an I/O failure. It reports its own task finished,
 * then, if the scope is still open, cancels and clears the controller's waiting task and shows the
 * connection-failure string as a long toast.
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

class BonusPayIoErrorAction(
	private val taskRef: Ref.ObjectRef<Task?>,
	private val scope: TaskScope,
	private val controller: LotteryProjectViewController,
) : Action {
	override fun run() {
		val task = taskRef.element
		if (task != null) {
			scope.notifyTaskFinished(task)
		}

		if (scope.isOpen) {
			controller.waitingTask?.cancel()
			controller.waitingTask = null

			val text = getResString(R.string.connectionFailure)
			logDebug { BonusPayConnectionFailureLog(text).invoke() }

			Toast.makeText(thisApp, text, Toast.LENGTH_LONG).show()
		} else Unit
	}
}
