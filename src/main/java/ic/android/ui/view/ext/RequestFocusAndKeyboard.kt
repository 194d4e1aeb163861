/*
 * Focuses the view, then opens the keyboard. The context must be an Activity.
 */
package ic.android.ui.view.ext

import android.app.Activity
import android.view.View

import ic.android.ui.activity.ext.keyboard.showKeyboard

fun View.requestFocusAndKeyboard() {
requestFocus()
(context as Activity).showKeyboard(this)
}
