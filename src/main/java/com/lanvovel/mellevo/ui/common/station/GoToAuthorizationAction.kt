/*
 * UI-thread step for a load rejected as not authorized: it marks its task finished and, if the
 * scope is still open, clears the pending load and asks the controller to go to authorization.
 */
package com.lanvovel.mellevo.ui.common.station

import ic.design.task.Task
import ic.design.task.scope.TaskScope
import ic.ifaces.action.Action

internal class GoToAuthorizationAction(
	internal var task: Task?,
	internal val taskScope: TaskScope,
	internal val controller: StationLayoutViewController,
) : Action {

	override fun run(): Unit = with(controller) {
		task?.let(taskScope::notifyTaskFinished)
		if (taskScope.isOpen) {
			getServicesTask = null
			StationLayoutViewController.goToAuthorization(this)
		}
	}
}
