/*
 * Returns a color resource as an ARGB int from the application's resources, using the theme-less
 * getColor overload.
 */
package ic.android.storage.res

import ic.android.app.getThisApp

fun getResColorArgb(resId: Int): Int {
    return getThisApp().resources.getColor(resId)
}
