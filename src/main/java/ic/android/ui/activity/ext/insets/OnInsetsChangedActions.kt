/*
 * Adds or removes an Action in an AbstractActivity's inset-change list; for any other activity
 * both calls do nothing.
 */
package ic.android.ui.activity.ext.insets

import android.app.Activity
import ic.android.ui.activity.AbstractActivity
import ic.ifaces.action.Action

fun Activity.addOnInsetsChangedAction(action: Action) {
    // addIfNotExists keeps a duplicate add from registering twice.
    if (this !is AbstractActivity) return
    impl.onInsetsChangedActions.addIfNotExists(action)
}

fun Activity.removeOnInsetsChangedAction(action: Action) {
    if (this !is AbstractActivity) return
    impl.onInsetsChangedActions.removeIfExists(action)
}
