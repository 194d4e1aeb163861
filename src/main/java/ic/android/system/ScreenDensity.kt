/*
 * Display density factors, taken from the app's display metrics when this file is initialized.
 * Both are vars, so they can be reassigned afterwards.
 */
package ic.android.system

import android.util.DisplayMetrics
import ic.android.app.getThisApp

private val displayMetrics: DisplayMetrics by lazy { getThisApp().resources.displayMetrics }

var screenDensityFactor: Float = displayMetrics.density

var scaledDensityFactor: Float = displayMetrics.scaledDensity
