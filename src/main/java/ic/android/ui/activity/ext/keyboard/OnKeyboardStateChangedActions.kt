/*
 * Adds or removes an Action in an AbstractActivity's keyboard-state list; for any other activity
 * both calls return at once.
 */
package ic.android.ui.activity.ext.keyboard

import android.app.Activity
import ic.android.ui.activity.AbstractActivity
import ic.ifaces.action.Action

fun Activity.addOnKeyboardStateChangedAction(action: Action) {
    if (this !is AbstractActivity) return

    // addIfNotExists keeps the same Action from being added twice.
    impl.onKeyboardStateChangedActions.addIfNotExists(action)
}

fun Activity.removeOnKeyboardStateChangedAction(action: Action) {
    if (this !is AbstractActivity) return

    impl.onKeyboardStateChangedActions.removeIfExists(action)
}
