/*
 * Maps the toolkit's view contract onto an Android view, so every implementer must also be an
 * android.view.View subclass. Opacity maps to alpha, intrinsic sizes come from Android measuring,
 * and the global position is converted from pixels to dp. platformSpecificUpdate runs from
 * View.update after the update action. It pushes widthDp, heightDp, weight and both aligns into
 * whatever LayoutParams the parent supplied, turning them into LinearLayout height and weight,
 * FrameLayout or LinearLayout gravity, or RelativeLayout rules.
 */
package ic.gui.view

import android.view.Gravity
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import ic.android.ui.view.ext.getGlobalXWithoutTranslationInPx
import ic.android.ui.view.ext.getGlobalYWithoutTranslationInPx
import ic.android.ui.view.ext.setLayoutWidth
import ic.gui.align.bottom
import ic.gui.align.left
import ic.gui.align.right
import ic.gui.align.top
import ic.gui.dim.dp.screenDensityFactor

/**
 * Every member casts this to android.view.View, so an implementing class that does not extend it
 * fails with ClassCastException on first use.
 */
interface AndroidView: View {


    /**
     * Opacity is stored directly as the Android alpha, so it shares the 0 to 1 range and takes
     * effect without waiting for an update.
     */
    override var opacity: Float
        get() = (this as android.view.View).alpha
        set(value) {
            (this as android.view.View).alpha = value
        }




    /**
     * Returns the width left by the most recent measure pass without measuring again, so
     * containerHeight is not used and the result is 0 before the view was ever measured.
     */
    override fun getIntrinsicMinWidthInPx(
        containerHeight: Int
    ): Int = (this as android.view.View).measuredWidth




    override fun getIntrinsicMinHeightInPx(
        containerWidth: Int
    ): Int {
        val v = this as android.view.View
        // Width is capped at containerWidth while height is unconstrained, so the result is the
        // height the view wants when limited to that width; this also overwrites the view's
        // measured size until the next layout pass.
        v.measure(
            android.view.View.MeasureSpec.makeMeasureSpec(
                containerWidth,
                android.view.View.MeasureSpec.AT_MOST
            ),
            android.view.View.MeasureSpec.makeMeasureSpec(
                0,
                android.view.View.MeasureSpec.UNSPECIFIED
            )
        )
        return v.measuredHeight
    }




    override fun platformSpecificUpdate() {

        val v = this as android.view.View

        // Width and weight go through the extension; the rest of this method handles height and
        // then the two alignments.
        v.setLayoutWidth(widthDp.toInt(), weight)

        val layoutParams = v.layoutParams

        // Params are null until the view has a parent, and in that case height and alignment are
        // not applied.
        if (layoutParams != null) {

            val heightDp = this.heightDp
            // Negative infinity stands for wrap content, positive infinity for match parent
            val height = when (heightDp) {
                // The two extreme Int values act as markers for the infinite cases, while finite
                // values are converted to pixels and truncated, e.g. 48 dp at a density factor of
                // 2.625 gives 126 px.
                Float.NEGATIVE_INFINITY -> Int.MIN_VALUE
                Float.POSITIVE_INFINITY -> Int.MAX_VALUE
                else -> (heightDp * screenDensityFactor).toInt()
            }
            val weight = this.weight

            // In a vertical LinearLayout height lies along the main axis, so match parent is
            // expressed as height 0 plus weight, which lets the weight share out the remaining
            // space among siblings.
            if (layoutParams is LinearLayout.LayoutParams && (v.parent as? LinearLayout)?.orientation == LinearLayout.VERTICAL) {

                val (heightOfParams, weightOfParams) = when (height) {
                    // Only the match parent case keeps the weight; wrap content and fixed heights
                    // set it to 0 so a weight from an earlier update cannot still stretch the
                    // view.
                    Int.MAX_VALUE -> Pair(0, weight)
                    Int.MIN_VALUE -> Pair(android.view.ViewGroup.LayoutParams.WRAP_CONTENT, 0F)
                    else -> Pair(height, 0F)
                }

                // Assigning layoutParams asks for a new layout, so it is done only when height or
                // weight actually changed.
                if (heightOfParams != layoutParams.height || weightOfParams != layoutParams.weight) {
                    layoutParams.height = heightOfParams
                    layoutParams.weight = weightOfParams
                    v.layoutParams = layoutParams
                }

            } else {

                // Anywhere else, including a horizontal LinearLayout, the infinite cases map
                // straight to MATCH_PARENT and WRAP_CONTENT and no weight is set here.
                val heightOfParams = when (height) {
                    Int.MAX_VALUE -> android.view.ViewGroup.LayoutParams.MATCH_PARENT
                    Int.MIN_VALUE -> android.view.ViewGroup.LayoutParams.WRAP_CONTENT
                    else -> height
                }

                if (heightOfParams != layoutParams.height) {
                    layoutParams.height = heightOfParams
                    v.layoutParams = layoutParams
                }

            }

        }


        val horizontalAlign = horizontalAlign
        // Horizontal alignment is handled only for FrameLayout, LinearLayout and RelativeLayout
        // params; other param types are left as they are.
        val layoutParamsH = v.layoutParams
        if (layoutParamsH != null) {
            if (layoutParamsH is FrameLayout.LayoutParams) {
                val gravityH = when (horizontalAlign) {
                    // Masking keeps the existing vertical gravity bits and replaces only the
                    // horizontal ones, e.g. TOP|RIGHT with align left becomes TOP|LEFT; any align
                    // other than left or right centers horizontally.
                    ic.gui.align.left -> (layoutParamsH.gravity and Gravity.VERTICAL_GRAVITY_MASK) or Gravity.LEFT
                    ic.gui.align.right -> (layoutParamsH.gravity and Gravity.VERTICAL_GRAVITY_MASK) or Gravity.RIGHT
                    else -> (layoutParamsH.gravity and Gravity.VERTICAL_GRAVITY_MASK) or Gravity.CENTER_HORIZONTAL
                }
                if (gravityH != layoutParamsH.gravity) {
                    layoutParamsH.gravity = gravityH
                    v.layoutParams = layoutParamsH
                }
            } else if (layoutParamsH is LinearLayout.LayoutParams) {
                val gravityH = when (horizontalAlign) {
                    ic.gui.align.left -> (layoutParamsH.gravity and Gravity.VERTICAL_GRAVITY_MASK) or Gravity.LEFT
                    ic.gui.align.right -> (layoutParamsH.gravity and Gravity.VERTICAL_GRAVITY_MASK) or Gravity.RIGHT
                    else -> (layoutParamsH.gravity and Gravity.VERTICAL_GRAVITY_MASK) or Gravity.CENTER_HORIZONTAL
                }
                if (gravityH != layoutParamsH.gravity) {
                    layoutParamsH.gravity = gravityH
                    v.layoutParams = layoutParamsH
                }
            } else if (layoutParamsH is RelativeLayout.LayoutParams) {
                when (horizontalAlign) {
                    ic.gui.align.left -> {
                        // -1 is RelativeLayout.TRUE; the other two rules are set back to 0 so
                        // exactly one horizontal rule stays active.
                        layoutParamsH.rules[RelativeLayout.ALIGN_PARENT_LEFT] = -1
                        layoutParamsH.rules[RelativeLayout.ALIGN_PARENT_RIGHT] = 0
                        layoutParamsH.rules[RelativeLayout.CENTER_HORIZONTAL] = 0
                    }
                    ic.gui.align.right -> {
                        layoutParamsH.rules[RelativeLayout.ALIGN_PARENT_LEFT] = 0
                        layoutParamsH.rules[RelativeLayout.ALIGN_PARENT_RIGHT] = -1
                        layoutParamsH.rules[RelativeLayout.CENTER_HORIZONTAL] = 0
                    }
                    else -> {
                        layoutParamsH.rules[RelativeLayout.ALIGN_PARENT_LEFT] = 0
                        layoutParamsH.rules[RelativeLayout.ALIGN_PARENT_RIGHT] = 0
                        layoutParamsH.rules[RelativeLayout.CENTER_HORIZONTAL] = -1
                    }
                }
                // Unlike the gravity branches, this assignment runs on every update even when no
                // rule changed.
                v.layoutParams = layoutParamsH
            }
        }


        // Vertical alignment mirrors the horizontal step but keeps the horizontal gravity bits,
        // e.g. TOP|LEFT with align bottom becomes BOTTOM|LEFT; values other than top or bottom
        // center vertically.
        val verticalAlign = verticalAlign
        val layoutParamsV = v.layoutParams
        if (layoutParamsV != null) {
            if (layoutParamsV is FrameLayout.LayoutParams) {
                val gravityV = when (verticalAlign) {
                    ic.gui.align.top -> (layoutParamsV.gravity and Gravity.HORIZONTAL_GRAVITY_MASK) or Gravity.TOP
                    ic.gui.align.bottom -> (layoutParamsV.gravity and Gravity.HORIZONTAL_GRAVITY_MASK) or Gravity.BOTTOM
                    else -> (layoutParamsV.gravity and Gravity.HORIZONTAL_GRAVITY_MASK) or Gravity.CENTER_VERTICAL
                }
                if (gravityV != layoutParamsV.gravity) {
                    layoutParamsV.gravity = gravityV
                    v.layoutParams = layoutParamsV
                }
            } else if (layoutParamsV is LinearLayout.LayoutParams) {
                val gravityV = when (verticalAlign) {
                    ic.gui.align.top -> (layoutParamsV.gravity and Gravity.HORIZONTAL_GRAVITY_MASK) or Gravity.TOP
                    ic.gui.align.bottom -> (layoutParamsV.gravity and Gravity.HORIZONTAL_GRAVITY_MASK) or Gravity.BOTTOM
                    else -> (layoutParamsV.gravity and Gravity.HORIZONTAL_GRAVITY_MASK) or Gravity.CENTER_VERTICAL
                }
                if (gravityV != layoutParamsV.gravity) {
                    layoutParamsV.gravity = gravityV
                    v.layoutParams = layoutParamsV
                }
            } else if (layoutParamsV is RelativeLayout.LayoutParams) {
                when (verticalAlign) {
                    ic.gui.align.top -> {
                        // Exactly one of the top, center and bottom rules is set true (-1) and the
                        // other two are cleared.
                        layoutParamsV.rules[RelativeLayout.ALIGN_PARENT_TOP] = -1
                        layoutParamsV.rules[RelativeLayout.CENTER_VERTICAL] = 0
                        layoutParamsV.rules[RelativeLayout.ALIGN_PARENT_BOTTOM] = 0
                    }
                    ic.gui.align.bottom -> {
                        layoutParamsV.rules[RelativeLayout.ALIGN_PARENT_TOP] = 0
                        layoutParamsV.rules[RelativeLayout.CENTER_VERTICAL] = 0
                        layoutParamsV.rules[RelativeLayout.ALIGN_PARENT_BOTTOM] = -1
                    }
                    else -> {
                        layoutParamsV.rules[RelativeLayout.ALIGN_PARENT_TOP] = 0
                        layoutParamsV.rules[RelativeLayout.CENTER_VERTICAL] = -1
                        layoutParamsV.rules[RelativeLayout.ALIGN_PARENT_BOTTOM] = 0
                    }
                }
                v.layoutParams = layoutParamsV
            }
        }


    }





    /**
     * Global pixel position, ignoring translation, divided by the density factor gives dp, e.g.
     * 315 px at a factor of 2.625 is 120 dp.
     */
    override val globalXDp: Float
        get() =
            (this as android.view.View).getGlobalXWithoutTranslationInPx() /
                    screenDensityFactor




    /**
     * Same conversion as globalXDp, along the vertical axis.
     */
    override val globalYDp: Float
        get() =
            (this as android.view.View).getGlobalYWithoutTranslationInPx() /
                    screenDensityFactor




}
