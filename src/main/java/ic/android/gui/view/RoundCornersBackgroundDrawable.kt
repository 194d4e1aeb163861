/*
 * Rectangle GradientDrawable whose per-corner radii, fill colour and stroke are all fixed once at
 * construction.
 */
package ic.android.gui.view

import android.graphics.Canvas
import android.graphics.drawable.GradientDrawable

internal class RoundCornersBackgroundDrawable(
    private val topLeftCornerRadiusPx: Int,
    private val topRightCornerRadiusPx: Int,
    private val bottomRightCornerRadiusPx: Int,
    private val bottomLeftCornerRadiusPx: Int,
    private val colorArgb: Int,
    private val strokeWidthPx: Int,
    private val strokeColorArgb: Int
) : GradientDrawable() {

    init {
        shape = GradientDrawable.RECTANGLE
        // cornerRadii takes four x/y pairs in the order top-left, top-right, bottom-right,
        // bottom-left. Giving both values of a pair the same radius makes each corner circular.
        cornerRadii = floatArrayOf(
            topLeftCornerRadiusPx.toFloat(), topLeftCornerRadiusPx.toFloat(),
            topRightCornerRadiusPx.toFloat(), topRightCornerRadiusPx.toFloat(),
            bottomRightCornerRadiusPx.toFloat(), bottomRightCornerRadiusPx.toFloat(),
            bottomLeftCornerRadiusPx.toFloat(), bottomLeftCornerRadiusPx.toFloat()
        )
        setColor(colorArgb)
        // AndroidRectView passes width 0 with the transparent colour 0, so no outline shows.
        setStroke(strokeWidthPx, strokeColorArgb)
    }

    override fun draw(canvas: Canvas) {
        // All appearance comes from the init block, so drawing simply defers to GradientDrawable.
        super.draw(canvas)
    }

}
