/*
 * UI-thread step run after the bonus purchase fails authorization: it reports its own task
 * finished to the scope, then, only while the scope is open, logs out and goes to authorization.
 */
package com.lanvovel.mellevo.ui.lottery.project

import ic.design.task.Task
import ic.design.task.scope.TaskScope
import ic.ifaces.action.Action

import kotlin.jvm.internal.Ref

class BonusPayAuthorizationAction(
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
			controller.logoutAndGoToAuthorization()
		} else Unit
	}
}
