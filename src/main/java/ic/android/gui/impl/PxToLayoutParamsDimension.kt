/*
 * Inverse of layoutParamsDimensionToPx: it maps the MAX_VALUE/MIN_VALUE markers back to
 * MATCH_PARENT/WRAP_CONTENT and passes pixel sizes through.
 */
package ic.android.gui.impl

import android.view.ViewGroup

internal fun pxToLayoutParamsDimension(dimensionPx: Int): Int {
    return when (dimensionPx) {
        Int.MAX_VALUE -> ViewGroup.LayoutParams.MATCH_PARENT
        Int.MIN_VALUE -> ViewGroup.LayoutParams.WRAP_CONTENT
        else -> dimensionPx
    }
}
