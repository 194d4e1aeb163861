package ic.android.ui.activity.ext.keyboard

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import ic.android.ui.activity.AbstractActivity
import ua.mellevo.common.log.logDebug

/**
 * Shows the soft keyboard. For an AbstractActivity it returns early if its impl already reports
 * the keyboard shown. For any other activity it always asks the input method manager. Neither
 * overload reads or clears keyboardHidingTask.
 */
fun Activity.showKeyboard() {
    if (this is AbstractActivity) {
        if (impl.isKeyboardShown) {
            logDebug("ActivityImpl") { "$this showKeyboard Keyboard is already shown." }
            return
        }
        logDebug("ActivityImpl") { "$this showKeyboard Keyboard is hidden. Showing keyboard." }
    }
    else logDebug("ActivityImpl") { "$this showKeyboard Previous keyboard state is unknown. Showing keyboard." }

    val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

    // Toggles input twice, first with SHOW_FORCED, then with SHOW_IMPLICIT; the overload below
    // instead calls showSoftInput on a given view.
    inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)

    inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0)
}

/**
 * Uses the same shown-state check as above, but asks the input method to show input for this view
 * with flags 0.
 */
fun Activity.showKeyboard(view: View) {
    if (this is AbstractActivity) {
        if (impl.isKeyboardShown) {
            logDebug("ActivityImpl") { "$this showKeyboard Keyboard is already shown." }
            return
        }
        logDebug("ActivityImpl") { "$this showKeyboard Keyboard is hidden. Showing keyboard." }
    }
    else logDebug("ActivityImpl") { "$this showKeyboard Previous keyboard state is unknown. Showing keyboard." }

    (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(view, 0)
}
