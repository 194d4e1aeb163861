/*
 * Reads a view's requested layout size as a packed int pair. MATCH_PARENT becomes Int.MAX_VALUE,
 * WRAP_CONTENT becomes Int.MIN_VALUE, and pixel sizes pass through unchanged.
 */
package ic.android.gui.impl

import android.view.View
import android.view.ViewGroup
import ic.base.vectors.int32vec2.Int32Vec2Operations

internal val View.layoutSize: Long get() {
    return layoutParams.let { layoutParams ->
        if (layoutParams == null) {
            // A view that has no layout params yet is treated as wrap content on both axes.
            Int32Vec2Operations.createInt32Vec2(Int.MIN_VALUE, Int.MIN_VALUE)
        } else {
            // For example, width MATCH_PARENT with height 120 px gives (Int.MAX_VALUE, 120).
            Int32Vec2Operations.createInt32Vec2(
                layoutParams.width.let { width ->
                    when (width) {
                        ViewGroup.LayoutParams.MATCH_PARENT -> Int.MAX_VALUE
                        ViewGroup.LayoutParams.WRAP_CONTENT -> Int.MIN_VALUE
                        else -> width
                    }
                },
                layoutParams.height.let { height ->
                    when (height) {
                        ViewGroup.LayoutParams.MATCH_PARENT -> Int.MAX_VALUE
                        ViewGroup.LayoutParams.WRAP_CONTENT -> Int.MIN_VALUE
                        else -> height
                    }
                }
            )
        }
    }
}
