/*
 * An Android decorator view that keeps four padding sizes in dp and copies them to the platform
 * view's pixel padding. Every dp setter and the bulk setPadding store the new value, then call
 * updatePadding, which converts all four sides at once. Conversion multiplies by
 * screenDensityFactor and truncates to Int, with infinite values mapped to Int.MIN_VALUE or
 * Int.MAX_VALUE. Intrinsic size queries use the PaddingView defaults, which read the same dp
 * values back through the properties.
 */
package ic.gui.view.padding

import android.annotation.SuppressLint
import android.content.Context

import ic.gui.dim.dp.screenDensityFactor
import ic.gui.view.decor.AndroidDecoratorView

@SuppressLint("ViewConstructor")
internal class AndroidPaddingView (context: Context) : AndroidDecoratorView(context), PaddingView {

    //**********************************************************************************************
    //
    //region fields
    //
    //**********************************************************************************************

    private var leftPaddingField = 0F

    /**
     * Each side is stored in dp and starts at 0, so a new view has no padding until a setter runs.
     */
    private var rightPaddingField = 0F

    private var topPaddingField = 0F

    private var bottomPaddingField = 0F

    //endregion

    //**********************************************************************************************
    //
    //region updateProperties
    //
    //**********************************************************************************************

    private fun updatePadding() {

        // All four sides are reapplied on every call, so changing one side also re-converts the
        // other three.
        val left = leftPaddingField
        val top = topPaddingField
        val right = rightPaddingField
        val bottom = bottomPaddingField

        // This is the platform Int overload, taking left, top, right, bottom, unlike the Float
        // overload below, which takes left, right, top, bottom. For example, 8.3 dp at factor 2.5
        // gives 20.75, truncated to 20 px.
        setPadding(
            //left
            if (left == Float.NEGATIVE_INFINITY) Int.MIN_VALUE
            else if (left == Float.POSITIVE_INFINITY) Int.MAX_VALUE
            else (left * screenDensityFactor).toInt(),

            //top
            if (top == Float.NEGATIVE_INFINITY) Int.MIN_VALUE
            else if (top == Float.POSITIVE_INFINITY) Int.MAX_VALUE
            else (top * screenDensityFactor).toInt(),

            //right
            if (right == Float.NEGATIVE_INFINITY) Int.MIN_VALUE
            else if (right == Float.POSITIVE_INFINITY) Int.MAX_VALUE
            else (right * screenDensityFactor).toInt(),

            //bottom
            if (bottom == Float.NEGATIVE_INFINITY) Int.MIN_VALUE
            else if (bottom == Float.POSITIVE_INFINITY) Int.MAX_VALUE
            else (bottom * screenDensityFactor).toInt()
        )

    }

    //endregion


    //**********************************************************************************************
    //
    //region paddingView implementation
    //
    //**********************************************************************************************

    override var leftPaddingDp: Float
        get() = leftPaddingField
        set(value) {
            leftPaddingField = value
            // The store must come first, because updatePadding reads the fields rather than the
            // argument.
            updatePadding()
        }

    override var rightPaddingDp: Float
        get() = rightPaddingField
        set(value) {
            rightPaddingField = value
            updatePadding()
        }

    override var topPaddingDp: Float
        get() = topPaddingField
        set(value) {
            topPaddingField = value
            updatePadding()
        }

    override var bottomPaddingDp: Float
        get() = bottomPaddingField
        set(value) {
            bottomPaddingField = value
            updatePadding()
        }

    /**
     * Overrides the interface default so that all four fields change before one updatePadding
     * call. Going through the four property setters would apply padding four times, with mixed old
     * and new values in between.
     */
    override fun setPadding(
        left: Float,
        right: Float,
        top: Float,
        bottom: Float
    ) {
        leftPaddingField = left
        rightPaddingField = right
        topPaddingField = top
        bottomPaddingField = bottom
        updatePadding()
    }

    /**
     * The explicit super<PaddingView> qualifier picks the interface's padding-aware measurement
     * over any inherited version.
     */
    override fun getIntrinsicMinWidthInPx(containerHeight: Int) =
        super<PaddingView>.getIntrinsicMinWidthInPx(containerHeight = containerHeight)

    override fun getIntrinsicMinHeightInPx(containerWidth: Int) =
        super<PaddingView>.getIntrinsicMinHeightInPx(containerWidth = containerWidth)


    //endregion

}
