/*
 * Styles a bar view from an activity decor mode: a Solid mode sets its color and elevation, while
 * any other mode clears the background and zeroes elevation.
 */
package ic.android.ui.activity.decor

import android.os.Build
import android.view.View

internal fun applyDecorModeToBarView(barView: View, decorMode: ActivityDecorMode) {
    if (decorMode is ActivityDecorMode.Solid) {
        barView.setBackgroundColor(decorMode.color)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            barView.elevation = decorMode.elevationPx.toFloat()
        }
    } else {
        barView.background = null
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            barView.elevation = 0f
        }
    }
}
