/*
 * UI-thread step for a completed bonus purchase: after reporting its task finished, and only while
 * the scope is open, it opens the lottery success screen with the chance count.
 */
package com.lanvovel.mellevo.ui.lottery.project

import android.app.Activity
import com.lanvovel.mellevo.ui.lottery.LotterySuccessActivity

import ic.design.task.Task
import ic.design.task.scope.TaskScope
import ic.ifaces.action.Action

import kotlin.jvm.internal.Ref

class BonusPaySuccessAction(
	private val taskRef: Ref.ObjectRef<Task?>,
	private val scope: TaskScope,
	private val controller: LotteryProjectViewController,
	private val chancesCount: Int,
) : Action {
	override fun run() {
		val task = taskRef.element
		if (task != null) {
			scope.notifyTaskFinished(task)
		}

		if (scope.isOpen) {
			// The controller's context must be an Activity, because it is cast to one so it can be
			// finished after the launch.
			LotterySuccessActivity.start(
				controller.environment.context,
				chancesCount,
			)
			(controller.environment.context as Activity).finish()
		} else Unit
	}
}
