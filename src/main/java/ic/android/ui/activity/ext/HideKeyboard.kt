/*
 * Hides the soft keyboard by asking the input method manager to close it for the window's
 * decor-view token.
 */
package ic.android.ui.activity.ext

import android.app.Activity
import android.content.Context
import android.view.inputmethod.InputMethodManager
import ic.android.ui.activity.BaseActivity

fun Activity.hideKeyboard() {
    // A BaseActivity tracks keyboard state, so the call is skipped when the keyboard is already
    // hidden; other activities always call the manager.
    if (this is BaseActivity && !isKeyboardShown) return
    val inputMethodManager = getSystemService(
        Context.INPUT_METHOD_SERVICE
    ) as InputMethodManager
    inputMethodManager.hideSoftInputFromWindow(window.decorView.windowToken, 0)
}
