/*
 * Sets the window's brightness override: NaN restores the system setting, and other values are
 * clamped to 0..1 (1.4 becomes 1). The attributes are then reassigned so the change applies.
 */
package ic.android.ui.activity.ext

import android.app.Activity
import android.view.WindowManager

fun Activity.setScreenBrightness(brightness: Float) {
    val layoutParams = window.attributes
    layoutParams.screenBrightness = when {
        brightness.isNaN() -> WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE
        brightness < 0 -> 0f
        brightness > 1 -> 1f
        else -> brightness
    }
    window.attributes = layoutParams
}
