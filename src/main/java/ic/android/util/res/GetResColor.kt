/*
 * Reads a color resource as an ARGB int, ignoring the theme.
 */
package ic.android.util.res

import ic.android.application.BaseApplication

@Suppress("DEPRECATION")
fun getResColorArgb (resId: Int): Int = BaseApplication.instance.resources.getColor(resId)
