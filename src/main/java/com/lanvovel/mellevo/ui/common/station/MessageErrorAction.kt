/*
 * UI-thread step for a load that failed with a MessageException: it clears the pending load and
 * shows the exception's message in a long toast.
 */
package com.lanvovel.mellevo.ui.common.station

import android.widget.Toast
import ic.android.app.thisApp
import ic.base.throwables.MessageException
import ic.design.task.Task
import ic.design.task.scope.TaskScope
import ic.ifaces.action.Action
import ua.mellevo.common.log.logDebug

internal class MessageErrorAction(
	internal var task: Task?,
	internal val taskScope: TaskScope,
	internal val controller: StationLayoutViewController,
	internal val e: MessageException,
) : Action {

	override fun run(): Unit = with(controller) {
		task?.let(taskScope::notifyTaskFinished)
		if (taskScope.isOpen) {
			getServicesTask = null

			// The text comes straight from the exception rather than from a string resource.
			e.message.let { text ->
				logDebug{"text: \"$text\""}
				Toast.makeText(thisApp, text, Toast.LENGTH_LONG).show()
			}
		}
	}
}
