/*
 * Measures an Android view against a packed size-to-measure pair and returns the resulting
 * measured size packed the same way.
 */
package ic.android.gui.impl

import android.view.View
import ic.base.throwables.InvalidValue
import ic.base.vectors.int32vec2.Int32Vec2Operations

internal fun View.measure(sizeToMeasure: Long): Long {
    val widthMeasureSpec = Int32Vec2Operations.getXFromInt32Vec2(sizeToMeasure).let { width ->
        when (width) {
            // Int.MAX_VALUE (match parent) has no pixel value at this point, so it throws. Callers
            // must resolve it to a concrete size first.
            Int.MAX_VALUE -> throw InvalidValue.Runtime("We are measuring the container")
            // Int.MIN_VALUE lets the view choose its own size through UNSPECIFIED. Any other value
            // forces that size, so 200 becomes EXACTLY 200.
            Int.MIN_VALUE -> View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            else -> View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY)
        }
    }
    val heightMeasureSpec = Int32Vec2Operations.getYFromInt32Vec2(sizeToMeasure).let { height ->
        when (height) {
            Int.MAX_VALUE -> throw InvalidValue.Runtime("We are measuring the container")
            Int.MIN_VALUE -> View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            else -> View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)
        }
    }
    measure(
        widthMeasureSpec,
        heightMeasureSpec
    )
    // These are read after measure() because they only hold the result once the view's onMeasure
    // has run.
    return Int32Vec2Operations.createInt32Vec2(measuredWidth, measuredHeight)
}
