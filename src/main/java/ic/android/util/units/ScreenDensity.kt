/*
 * Reads the display's density scale factor from the application resources on every access.
 */
package ic.android.util.units

import ic.android.application.BaseApplication

val screenDensity
    get() = BaseApplication.instance.resources.displayMetrics.density
