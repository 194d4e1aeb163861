/*
 * An Action that reports the referenced task as finished and, if the scope is still open, shows
 * the connection-failure string as a long toast.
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

class ShowConnectionFailureToastAction(
    private val task: Ref.ObjectRef<Task?>,
    private val scope: TaskScope,
) : Action {

    override fun run() {
        // The notification is skipped while the reference is null.
        task.element?.also { scope.notifyTaskFinished(it) }
        if (scope.isOpen) {
            // The resolved string is logged before it is shown, so the debug log records exactly
            // the text the toast displays.
            val text = getResString(R.string.connectionFailure)
            logDebug { "text: \"$text\"" }
            Toast.makeText(thisApp, text, Toast.LENGTH_LONG).show()
        }
    }
}
