package ic.android.gui.impl

import android.view.ViewGroup

// Int.MAX_VALUE stands for match parent, Int.MIN_VALUE for wrap content
internal fun layoutParamsDimensionToPx(layoutParamsDimension: Int): Int {
    // Every other value, zero included, is kept as a pixel size.
    return when (layoutParamsDimension) {
        ViewGroup.LayoutParams.MATCH_PARENT -> Int.MAX_VALUE
        ViewGroup.LayoutParams.WRAP_CONTENT -> Int.MIN_VALUE
        else -> layoutParamsDimension
    }
}
