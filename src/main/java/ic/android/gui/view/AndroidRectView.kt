/*
 * Plain coloured rectangle view for the Android backend. Setting its gui context or its pixel
 * width or height pushes new layout params through updateLayoutParams, and setting its colour
 * installs a new square-cornered background drawable. Its measurement takes the parent's size on
 * constrained axes and collapses to zero on unconstrained ones.
 */
package ic.android.gui.view

import ic.android.gui.AndroidGuiContext
import ic.android.gui.impl.measureSpecsToSizeToMeasure
import ic.android.gui.view.impl.updateLayoutParams
import ic.android.ui.view.View
import ic.base.throwables.InvalidValue
import ic.base.vectors.float32vec2.Float32Vec2Operations
import ic.base.vectors.int32vec2.Int32Vec2Operations
import ic.gui.context.GuiContext
import ic.gui.gravity.LEFT
import ic.gui.gravity.TOP
import ic.gui.view.rect.Rect

class AndroidRectView(
    guiContext: AndroidGuiContext,
) : View(guiContext.context), AndroidView, Rect<android.view.View> {

    /**
     * The constructor's guiContext only supplies the Android Context to the superclass. This
     * property stays null until it is assigned.
     */
    override var guiContext: GuiContext<android.view.View>? = null
        set(value) {
            field = value
            // The call comes after the field is stored so that the recomputed layout params see
            // the new value.
            updateLayoutParams(this, this)
        }

    /**
     * Property initializers write the backing field directly, so these setters and
     * updateLayoutParams do not run during construction.
     */
    override var heightPx: Int = 0
        set(value) {
            field = value
            updateLayoutParams(this, this)
        }

    override var widthPx: Int = 0
        set(value) {
            field = value
            updateLayoutParams(this, this)
        }

    /**
     * Only stored: unlike the properties above, assigning it triggers no layout update.
     */
    override var gravity: Long = Float32Vec2Operations.createFloat32Vec2(LEFT, TOP)

    /**
     * Initial opaque white is only a field value, so no background drawable exists until the first
     * assignment.
     */
    override var colorArgb: Int = 0xFFFFFFFF.toInt()
        set(value) {
            field = value
            // A new drawable with zero corner radii and no stroke is built on every change.
            background = colorArgb.let { colorArgb ->
                RoundCornersBackgroundDrawable(0,0,0,0, colorArgb, 0, 0)
            }
        }

    override fun onMeasure(
        widthMeasureSpec: Int,
        heightMeasureSpec: Int
    ) {
        val sizeToMeasure = measureSpecsToSizeToMeasure(widthMeasureSpec, heightMeasureSpec)
        // The rectangle has no content of its own, so its wrap-content size is zero on both axes.
        val measuredIfWrapContent = Int32Vec2Operations.createInt32Vec2(0, 0)
        val measured = Int32Vec2Operations.createInt32Vec2(
            let {
                val measured = Int32Vec2Operations.getXFromInt32Vec2(sizeToMeasure)
                val ifWrapContent = Int32Vec2Operations.getXFromInt32Vec2(measuredIfWrapContent)
                // Width AT_MOST 500 measures as the full 500, and UNSPECIFIED measures as 0.
                when (measured) {
                    Int.MAX_VALUE -> throw InvalidValue.Runtime("We trying to measure the container")
                    Int.MIN_VALUE -> ifWrapContent
                    else -> measured
                }
            },
            let {
                val measured = Int32Vec2Operations.getYFromInt32Vec2(sizeToMeasure)
                val ifWrapContent = Int32Vec2Operations.getYFromInt32Vec2(measuredIfWrapContent)
                when (measured) {
                    Int.MAX_VALUE -> throw InvalidValue.Runtime("We trying to measure the container")
                    Int.MIN_VALUE -> ifWrapContent
                    else -> measured
                }
            },
        )
        // Android requires onMeasure to call setMeasuredDimension and throws during measure
        // otherwise.
        setMeasuredDimension(
            Int32Vec2Operations.getXFromInt32Vec2(measured),
            Int32Vec2Operations.getYFromInt32Vec2(measured)
        )
    }

}
