/*
 * Defines a decorator view whose child is surrounded by padding given in dp, and derives its
 * intrinsic minimum size from that padding. Each measurement converts the padding on the cross
 * axis to pixels and removes it from the container size before asking the child. It then converts
 * the padding on the measured axis and adds it to the child's size. Infinite dp values become
 * Int.MIN_VALUE or Int.MAX_VALUE, and finite ones are multiplied by screenDensityFactor and
 * truncated.
 */
package ic.gui.view.padding

import ic.gui.dim.dp.screenDensityFactor
import ic.gui.view.decor.DecoratorView

//**********************************************************************************************
//
//region Interface
//
//**********************************************************************************************

interface PaddingView : DecoratorView {
    /**
     * Padding values are in dp. Positive or negative infinity are accepted and map to the Int
     * extremes when converted to pixels.
     */
    var leftPaddingDp: Float
    var rightPaddingDp: Float
    var topPaddingDp: Float
    var bottomPaddingDp: Float

    /**
     * The default assigns through the four property setters in the order left, right, top, bottom,
     * so any side effect in a setter runs once per side.
     */
    fun setPadding(
        left: Float,
        right: Float,
        top: Float,
        bottom: Float
    ) {
        leftPaddingDp = left
        rightPaddingDp = right
        topPaddingDp = top
        bottomPaddingDp = bottom
    }

    override fun getIntrinsicMinWidthInPx(containerHeight: Int) =
        child.let { child ->

            val topPaddingPx = topPaddingDp.let { height ->
                if (height == Float.NEGATIVE_INFINITY) Int.MIN_VALUE
                else if (height == Float.POSITIVE_INFINITY) Int.MAX_VALUE
                else (height * screenDensityFactor).toInt()
            }

            val bottomPaddingPx = bottomPaddingDp.let { height ->
                if (height == Float.NEGATIVE_INFINITY) Int.MIN_VALUE
                else if (height == Float.POSITIVE_INFINITY) Int.MAX_VALUE
                else (height * screenDensityFactor).toInt()
            }

            // The child is measured against the height left inside the vertical padding. For
            // example, a 100 px container with 10 dp top and 6 dp bottom at factor 2 leaves 100 -
            // 20 - 12 = 68 px.
            val containerHeightRelative = containerHeight - topPaddingPx - bottomPaddingPx

            // A child width of either infinity means no fixed width, so the child reports its own
            // intrinsic minimum for the reduced height. A finite width is converted directly from
            // dp.
            child.widthDp.let { width ->
                if (width == Float.NEGATIVE_INFINITY) child.getIntrinsicMinWidthInPx(
                    containerHeight = containerHeightRelative
                )
                else if (width == Float.POSITIVE_INFINITY) child.getIntrinsicMinWidthInPx(
                    containerHeight = containerHeightRelative
                )
                else if (width == Float.NEGATIVE_INFINITY) Int.MIN_VALUE
                else if (width == Float.POSITIVE_INFINITY) Int.MAX_VALUE
                else (width * screenDensityFactor).toInt()
            }

        }.let { childWidth ->

            val leftPaddingPx = leftPaddingDp.let { width ->
                if (width == Float.NEGATIVE_INFINITY) Int.MIN_VALUE
                else if (width == Float.POSITIVE_INFINITY) Int.MAX_VALUE
                else (width * screenDensityFactor).toInt()
            }

            val rightPaddingPx = rightPaddingDp.let { width ->
                if (width == Float.NEGATIVE_INFINITY) Int.MIN_VALUE
                else if (width == Float.POSITIVE_INFINITY) Int.MAX_VALUE
                else (width * screenDensityFactor).toInt()
            }

            // For example, a 50 px child with 4 dp left and 4 dp right padding at factor 2 gives
            // 50 + 8 + 8 = 66 px.
            childWidth + leftPaddingPx + rightPaddingPx

        }

    override fun getIntrinsicMinHeightInPx(containerWidth: Int) =
        child.let { child ->

            val leftPaddingPx = leftPaddingDp.let { width ->
                if (width == Float.NEGATIVE_INFINITY) Int.MIN_VALUE
                else if (width == Float.POSITIVE_INFINITY) Int.MAX_VALUE
                else (width * screenDensityFactor).toInt()
            }

            val rightPaddingPx = rightPaddingDp.let { width ->
                if (width == Float.NEGATIVE_INFINITY) Int.MIN_VALUE
                else if (width == Float.POSITIVE_INFINITY) Int.MAX_VALUE
                else (width * screenDensityFactor).toInt()
            }

            // This mirrors the width case: the horizontal padding is taken out of the container
            // width before the child's height is asked for.
            val containerWidthRelative = containerWidth - leftPaddingPx - rightPaddingPx

            // An infinite child height defers to the child's intrinsic minimum height for the
            // narrowed width, and a finite one is converted from dp.
            child.heightDp.let { height ->
                if (height == Float.NEGATIVE_INFINITY) child.getIntrinsicMinHeightInPx(
                    containerWidth = containerWidthRelative
                )
                else if (height == Float.POSITIVE_INFINITY) child.getIntrinsicMinHeightInPx(
                    containerWidth = containerWidthRelative
                )
                else if (height == Float.NEGATIVE_INFINITY) Int.MIN_VALUE
                else if (height == Float.POSITIVE_INFINITY) Int.MAX_VALUE
                else (height * screenDensityFactor).toInt()
            }

        }.let { childHeight ->

            val topPaddingPx = topPaddingDp.let { height ->
                if (height == Float.NEGATIVE_INFINITY) Int.MIN_VALUE
                else if (height == Float.POSITIVE_INFINITY) Int.MAX_VALUE
                else (height * screenDensityFactor).toInt()
            }

            val bottomPaddingPx = bottomPaddingDp.let { height ->
                if (height == Float.NEGATIVE_INFINITY) Int.MIN_VALUE
                else if (height == Float.POSITIVE_INFINITY) Int.MAX_VALUE
                else (height * screenDensityFactor).toInt()
            }

            // The vertical padding is added back so that the result covers the child plus both
            // padding edges.
            childHeight + topPaddingPx + bottomPaddingPx

        }

}

//endregion
