/*
 * Paints one bar view from a decor mode. Solid sets its color and pixel elevation; any other mode
 * clears the background and sets elevation to 0.
 */
package ic.android.ui.activity.decor.impl

import android.view.View
import ic.android.ui.activity.decor.ActivityDecorMode

internal fun applyDecorModeToBarView(barView: View, decorMode: ActivityDecorMode) {
    when (decorMode) {
        is ActivityDecorMode.Solid -> {
            barView.setBackgroundColor(decorMode.color)
            barView.elevation = decorMode.elevationPx.toFloat()
        }
        else -> {
            barView.background = null
            barView.elevation = 0f
        }
    }
}
