/*
 * Converts between dp and pixels using the system display density and truncates Int results, so
 * 10.dpToPx at density 2.625 gives 26.
 */
package ua.mellevo.common.core.android.extensions

import android.content.res.Resources

val Float.dpToPx: Float get() = (this * Resources.getSystem().displayMetrics.density)

val Int.pxToDp: Int get() = ((this / Resources.getSystem().displayMetrics.density)).toInt()

val Int.dpToPx: Int get() = ((this * Resources.getSystem().displayMetrics.density)).toInt()
