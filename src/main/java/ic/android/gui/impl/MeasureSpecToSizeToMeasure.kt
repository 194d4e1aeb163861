/*
 * Turns Android MeasureSpecs into the library's size-to-measure values, where Int.MIN_VALUE means
 * unconstrained and any other value is a pixel size. EXACTLY and AT_MOST both keep the spec's
 * size, so an upper bound is handled like a fixed size. The two-axis form packs width and height
 * into one Long.
 */
package ic.android.gui.impl

import android.view.View
import ic.base.vectors.int32vec2.Int32Vec2Operations

internal fun measureSpecToSizeToMeasure(measureSpec: Int): Int {
    val mode = View.MeasureSpec.getMode(measureSpec)
    return when (mode) {
        // UNSPECIFIED carries no usable size, so it becomes Int.MIN_VALUE, the same marker that
        // sizeToMeasureToMeasureSpec turns back into UNSPECIFIED.
        View.MeasureSpec.UNSPECIFIED -> Int.MIN_VALUE
        View.MeasureSpec.EXACTLY -> View.MeasureSpec.getSize(measureSpec)
        View.MeasureSpec.AT_MOST -> View.MeasureSpec.getSize(measureSpec)
        else -> Int.MIN_VALUE
    }
}

internal fun measureSpecsToSizeToMeasure(
    widthMeasureSpec: Int,
    heightMeasureSpec: Int
): Long {
    // Each axis uses the same mapping as measureSpecToSizeToMeasure. For example, (EXACTLY 300,
    // UNSPECIFIED) becomes (300, Int.MIN_VALUE).
    return Int32Vec2Operations.createInt32Vec2(
        run {
            val mode = View.MeasureSpec.getMode(widthMeasureSpec)
            return@run when (mode) {
                View.MeasureSpec.UNSPECIFIED -> Int.MIN_VALUE
                View.MeasureSpec.EXACTLY -> View.MeasureSpec.getSize(widthMeasureSpec)
                View.MeasureSpec.AT_MOST -> View.MeasureSpec.getSize(widthMeasureSpec)
                else -> Int.MIN_VALUE
            }
        },
        run {
            val mode = View.MeasureSpec.getMode(heightMeasureSpec)
            return@run when (mode) {
                View.MeasureSpec.UNSPECIFIED -> Int.MIN_VALUE
                View.MeasureSpec.EXACTLY -> View.MeasureSpec.getSize(heightMeasureSpec)
                View.MeasureSpec.AT_MOST -> View.MeasureSpec.getSize(heightMeasureSpec)
                else -> Int.MIN_VALUE
            }
        }
    )
}
