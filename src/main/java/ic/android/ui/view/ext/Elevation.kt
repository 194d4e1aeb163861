package ic.android.ui.view.ext

import android.view.View
import ic.android.system.screenDensityFactor

/**
 * Extension property for [android.view.View] that provides access to shadow elevation in pixels.
 */
var View.elevationPx: Int
    get() {
        // Drops the fractional pixel: 2.7 px reads as 2.
        return elevation.toInt()
    }
    set(value) {
        elevation = value.toFloat()
    }


/**
 * Extension property for [android.view.View] that provides access to shadow elevation in density-independent pixels.
 */
var View.elevationDp: Float
    get() {
        // Truncates to whole pixels first: 4.5 px at density 3 gives 4 / 3 ≈ 1.33 dp.
        return elevation.toInt() / screenDensityFactor
    }
    set(value) {
        // Stores whole pixels only: 1.5 dp at density 3 is 4.5 px, stored as 4.
        elevation = (value * screenDensityFactor).toInt().toFloat()
    }
