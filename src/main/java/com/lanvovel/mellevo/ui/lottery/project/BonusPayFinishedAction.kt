/*
 * Reports the task held in a shared reference as finished to its scope whenever the action runs.
 */
package com.lanvovel.mellevo.ui.lottery.project

import ic.design.task.Task
import ic.design.task.scope.TaskScope
import ic.ifaces.action.Action

import kotlin.jvm.internal.Ref

class BonusPayFinishedAction(
	private val scope: TaskScope,
	private val taskRef: Ref.ObjectRef<Task?>,
) : Action {
	override fun run() {
		// The reference must be filled before run is called; if it is still null, run throws.
		val task = taskRef.element
			?: throw UninitializedPropertyAccessException("lateinit property task has not been initialized")
		scope.notifyTaskFinished(task)
	}
}
