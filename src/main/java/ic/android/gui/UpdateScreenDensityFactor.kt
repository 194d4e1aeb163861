/*
 * Passes the display density from the context's resources to setScreenDensityFactor.
 */
package ic.android.gui

import android.content.Context
import ic.android.system.setScreenDensityFactor

fun updateScreenDensityFactor(context: Context) {
    setScreenDensityFactor(context.resources.displayMetrics.density)
}
