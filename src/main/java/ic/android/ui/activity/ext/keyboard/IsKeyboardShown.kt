/*
 * Reports whether the soft keyboard is shown, from an AbstractActivity's impl; any other activity
 * reports false.
 */
package ic.android.ui.activity.ext.keyboard

import android.app.Activity
import ic.android.ui.activity.AbstractActivity

val Activity.isKeyboardShown: Boolean get() = if (this is AbstractActivity) impl.isKeyboardShown else false
