/*
 * Sets whether the status bar and navigation bar use light-bar icons by switching two bits in the
 * decor view's system UI visibility flags.
 */
package ic.android.ui.activity.ext.insets

import android.app.Activity
import android.view.View

fun Activity.setDecorSettings(
    isStatusBarLight: Boolean,
    isNavigationBarLight: Boolean
) {
    // Starts from the current flags, so each bit is set with or and cleared with and-inv, and
    // every other flag keeps its value.
    val systemUiVisibility = window.decorView.systemUiVisibility

    // Status bar icons color
    val systemUiVisibility1 = if (isStatusBarLight) (systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
    else (systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv())

    // Navigation bar icons color
    val systemUiVisibility2 = if (isNavigationBarLight) systemUiVisibility1 or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
    else systemUiVisibility1 and View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR.inv()

    // Applying all settings
    window.decorView.systemUiVisibility = systemUiVisibility2
}
