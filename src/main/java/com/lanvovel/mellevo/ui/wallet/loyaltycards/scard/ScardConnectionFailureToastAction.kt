/*
 * UI-thread action that marks its task finished, then, if the scope is still open, logs the
 * connection-failure string and shows it in a long toast.
 */
package com.lanvovel.mellevo.ui.wallet.loyaltycards.scard

import android.widget.Toast
import com.lanvovel.mellevo.R
import ic.android.app.thisApp
import ic.android.storage.res.getResString
import ic.design.task.Task
import ic.design.task.scope.TaskScope
import ic.ifaces.action.Action
import kotlin.jvm.internal.Ref
import ua.mellevo.common.log.logDebug

internal class ScardConnectionFailureToastAction(
    private val taskRef: Ref.ObjectRef<Task?>,
    private val scope: TaskScope
): Action {
    override fun run() {
        // This runs before the open check, so the task is reported finished even when the scope
        // was already closed.
        taskRef.element?.let(scope::notifyTaskFinished)
        if (scope.isOpen()) {
            val string = getResString(R.string.connectionFailure)
            logDebug { ScardConnectionFailureLogMessage(string) }
            Toast.makeText(thisApp, string, Toast.LENGTH_LONG).show()
        }
    }
}
