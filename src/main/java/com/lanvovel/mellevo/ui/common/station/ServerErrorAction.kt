/*
 * UI-thread step for any load failure the other branches did not match: it clears the pending load
 * and shows the serverError string in a long toast.
 */
package com.lanvovel.mellevo.ui.common.station

import android.widget.Toast
import com.lanvovel.mellevo.R
import ic.android.app.thisApp
import ic.android.storage.res.getResString
import ic.design.task.Task
import ic.design.task.scope.TaskScope
import ic.ifaces.action.Action
import ua.mellevo.common.log.logDebug

internal class ServerErrorAction(
	internal var task: Task?,
	internal val taskScope: TaskScope,
	internal val controller: StationLayoutViewController
) : Action {

	override fun run(): Unit = with(controller) {
		// Finished is reported first and unconditionally, and the UI work is skipped once the
		// scope is closed.
		task?.let(taskScope::notifyTaskFinished)
		if (taskScope.isOpen) {
			getServicesTask = null

			getResString(R.string.serverError).let { text ->
				logDebug{"text: \"$text\""}
				Toast.makeText(thisApp, text, Toast.LENGTH_LONG).show()
			}
		}
	}
}
