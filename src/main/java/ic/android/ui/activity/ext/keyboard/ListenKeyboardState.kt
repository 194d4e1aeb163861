/*
 * Subscribes a callback to keyboard state changes and runs it once at once. Cancelling the
 * returned Task removes it.
 */
package ic.android.ui.activity.ext.keyboard

import android.app.Activity
import ic.android.ui.activity.AbstractActivity
import ic.design.task.Task
import ic.ifaces.action.Action

fun Activity.listenKeyboardState(onKeyboardStateChanged: () -> Unit): Task = run {
    onKeyboardStateChanged()

    val action = object : Action {
        override fun run() = onKeyboardStateChanged()
    }

    // Only an AbstractActivity keeps the wrapper Action, so other activities get just the first
    // call.
    if (this is AbstractActivity) impl.onKeyboardStateChangedActions.addIfNotExists(action)

    object : Task {
        override fun cancel() {
            if (this@listenKeyboardState is AbstractActivity) impl.onKeyboardStateChangedActions.removeIfExists(action)
        }
    }
}
