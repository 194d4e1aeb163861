/*
 * Lays out children like a frame layout, but places each one by an alignment fraction of the space
 * left over after its size. Gravity is turned into horizontal and vertical fractions between 0 and
 * 1 by two overridable methods. A size helper resolves WRAP_CONTENT, MATCH_PARENT or an exact
 * size. Measurement is left to FrameLayout, and only the layout pass is replaced.
 */
package ic.android.ui.view.layout.stack

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

open class StackLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
)
    : FrameLayout(context, attrs, defStyleAttr)
{


    /**
     * Maps the horizontal gravity bits to a fraction of the free width. Bits that match none of
     * the three cases, such as no horizontal gravity at all, center the child. Subclasses may
     * override it; the child argument is unused here.
     */
    protected open fun getChildHorizontalAlign(
        child: View,
        childLayoutParams: FrameLayout.LayoutParams
    ): Float {
        return when (childLayoutParams.gravity and Gravity.HORIZONTAL_GRAVITY_MASK) {
            Gravity.LEFT -> 0.0F
            Gravity.CENTER_HORIZONTAL -> 0.5F
            Gravity.RIGHT -> 1.0F
            else -> 0.5F
        }
    }


    /**
     * Same mapping on the vertical bits. Anything other than TOP, CENTER_VERTICAL or BOTTOM gives
     * 0.5.
     */
    protected open fun getChildVerticalAlign(
        child: View,
        childLayoutParams: FrameLayout.LayoutParams
    ): Float {
        return when (childLayoutParams.gravity and Gravity.VERTICAL_GRAVITY_MASK) {
            Gravity.TOP -> 0.0F
            Gravity.CENTER_VERTICAL -> 0.5F
            Gravity.BOTTOM -> 1.0F
            else -> 0.5F
        }
    }


    /**
     * Places every child at its alignment fraction of the leftover space, with the padding term
     * fixed at 0, so this view's own padding is not applied. For a parent width of 100, a child
     * width of 40 and an align of 0.5, left is 0 + 0.5 × 60 = 30, and RIGHT gives 60. A centered
     * child 140 wide gets left -20 and overflows both edges equally.
     */
    override fun onLayout(
        changed: Boolean,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int
    ) {
        // The bounds are relative to this view's parent, while child.layout takes coordinates
        // inside this view, so only the width and height are kept.
        val parentWidth = right - left
        val parentHeight = bottom - top
        (0 until childCount).forEach { i ->
            getChildAt(i).let { child ->
                (child.layoutParams as FrameLayout.LayoutParams).let { childLp ->
                    childSizePx(
                        parentWidth,
                        childLp.width,
                        child.measuredWidth
                    ).let { childWidth ->
                        childSizePx(
                            parentHeight,
                            childLp.height,
                            child.measuredHeight
                        ).let { childHeight ->
                            getChildHorizontalAlign(
                                child,
                                childLp
                            ).let { childHorizontalAlign ->
                                getChildVerticalAlign(
                                    child,
                                    childLp
                                ).let { childVerticalAlign ->
                                    (0.0F).let { padding ->
                                        (padding + (childHorizontalAlign * (parentWidth - childWidth - padding * 2.0F))).toInt().let { childLeft ->
                                            (padding + (childVerticalAlign * (parentHeight - childHeight - padding * 2.0F))).toInt().let { childTop ->
                                                child.layout(
                                                    childLeft,
                                                    childTop,
                                                    childLeft + childWidth,
                                                    childTop + childHeight
                                                )
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }


    /**
     * Exact layout-param sizes are taken as pixels and override the measured size. MATCH_PARENT
     * takes the full parent extent even if measurement gave less.
     */
    private fun childSizePx(parentSize: Int, childLpSize: Int, childMeasuredSize: Int): Int {
        return when (childLpSize) {
            // Only WRAP_CONTENT uses the size from the measure pass.
            ViewGroup.LayoutParams.WRAP_CONTENT -> childMeasuredSize
            ViewGroup.LayoutParams.MATCH_PARENT -> parentSize
            else -> childLpSize
        }
    }


}
