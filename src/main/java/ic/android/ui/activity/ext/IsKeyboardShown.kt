/*
 * Keyboard visibility comes from BaseActivity's impl; any other activity reports false.
 */
package ic.android.ui.activity.ext

import android.app.Activity
import ic.android.ui.activity.BaseActivity

inline val Activity.isKeyboardShown: Boolean get() =
    if (this is BaseActivity) impl.isKeyboardShown else false
