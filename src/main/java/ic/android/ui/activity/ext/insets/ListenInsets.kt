/*
 * Subscribes a callback to inset changes and returns a Task whose cancel() unsubscribes it; the
 * callback also runs once at once.
 */
package ic.android.ui.activity.ext.insets

import android.app.Activity
import ic.android.ui.activity.AbstractActivity
import ic.design.task.Task
import ic.ifaces.action.Action

fun Activity.listenInsets(onInsetsChanged: () -> Unit): Task {
    // The immediate call lets the caller apply the current insets before any change arrives.
    onInsetsChanged()
    val action = object : Action {

        override fun run() = onInsetsChanged()

    }
    // Only an AbstractActivity registers the wrapper, so other activities get just the first call
    // and a cancel() that does nothing.
    if (this is AbstractActivity) impl.onInsetsChangedActions.addIfNotExists(action)

    return object : Task {

        override fun cancel() {
            if (this@listenInsets is AbstractActivity) impl.onInsetsChangedActions.removeIfExists(action)
        }

    }
}
