/*
 * Uses the same height model as the dp version but in pixels, with Int.MAX_VALUE meaning fill and
 * Int.MIN_VALUE meaning wrap for both reading and writing. The getter reports a weighted view in a
 * vertical LinearLayout as fill. The setter writes height 0 plus a weight in that case, and
 * MATCH_PARENT or WRAP_CONTENT elsewhere. Every write first compares with the current params and
 * reassigns layoutParams only on a change, which triggers a new layout.
 */
package ic.android.ui.view.ext

import android.view.ViewGroup
import android.widget.LinearLayout

/**
 * Height of the view's layout params in pixels.
 *
 * [Int.MAX_VALUE] stands for matching the parent (or filling by weight in a vertical [android.widget.LinearLayout]),
 * [Int.MIN_VALUE] stands for wrapping the content.
 *
 * @see layoutHeightDp
 * @see setLayoutHeight
 */
var android.view.View.layoutHeightPx: Int

            get() {
                // Throws when the view has no layout params.
                val layoutParams = layoutParams!!

                val rawHeight = layoutParams.height

                return when (rawHeight) {
                    ViewGroup.LayoutParams.MATCH_PARENT -> {
                        Int.MAX_VALUE
                    }
                    ViewGroup.LayoutParams.WRAP_CONTENT -> {
                        Int.MIN_VALUE
                    }
                    else -> {
                        val heightByWeight = (layoutParams as? LinearLayout.LayoutParams)?.weight ?: 0.0f
                        if (heightByWeight == 0.0f) {
                            rawHeight
                        } else {
                            // Reached only with a non-zero weight, which needs the parent to be a
                            // LinearLayout. A horizontal weight says nothing about height, so the
                            // raw height is returned.
                            val parent = parent as LinearLayout
                            if (parent.orientation == LinearLayout.VERTICAL) {
                                Int.MAX_VALUE
                            } else {
                                rawHeight
                            }
                        }
                    }
                }


            }
            set(expectedHeightPx) {
                val params = layoutParams

                // Without layout params the assignment is silently dropped.
                if (params != null) {

                    // Whenever the params are LinearLayout.LayoutParams, this cast expects the
                    // parent to be a LinearLayout or null.
                    if (
                            params is LinearLayout.LayoutParams &&
                            (parent as LinearLayout?)?.orientation == LinearLayout.VERTICAL
                    ) {
                        val (rawHeight, rawWeight) = when (expectedHeightPx) {
                            Int.MIN_VALUE -> ViewGroup.LayoutParams.WRAP_CONTENT to 0.0f
                            // For example, Int.MAX_VALUE gives height 0 and weight 1, while 300
                            // gives height 300 and weight 0.
                            Int.MAX_VALUE -> 0 to 1.0f
                            else -> expectedHeightPx to 0.0f
                        }

                        if (rawHeight == params.height && rawWeight == params.weight) {
                            return
                        }

                        params.height = rawHeight
                        params.weight = rawWeight

                        // Reassigning through setLayoutParams is what requests the new layout.
                        layoutParams = params

                    } else {

                        val value = if (expectedHeightPx == Int.MIN_VALUE) {
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        } else if (expectedHeightPx == Int.MAX_VALUE) {
                            ViewGroup.LayoutParams.MATCH_PARENT
                        } else {
                            expectedHeightPx
                        }

                        if (value == params.height) {
                            return
                        }

                        params.height = value

                        layoutParams = params
                    }

                }
            }

/**
 * Pixel counterpart of the dp setLayoutHeight. The caller's weight applies only to fill in a
 * vertical LinearLayout; elsewhere Int.MAX_VALUE becomes MATCH_PARENT and the weight is ignored.
 */
fun android.view.View.setLayoutHeight(layoutHeight: Int, weight: Float) {
            val params = layoutParams

            if (params != null) {


                if (params is LinearLayout.LayoutParams && (parent as LinearLayout?)?.orientation == LinearLayout.VERTICAL) {
                    val (rawHeight, rawWeight) = when (layoutHeight) {
                        Int.MIN_VALUE -> ViewGroup.LayoutParams.WRAP_CONTENT to 0.0f
                        Int.MAX_VALUE -> 0 to weight
                        else -> layoutHeight to 0.0f
                    }

                    if (rawHeight == params.height && rawWeight == params.weight) {
                        return
                    }

                    params.height = rawHeight
                    params.weight = rawWeight

                    layoutParams = params

                } else {

                    val value = if (layoutHeight == Int.MIN_VALUE) {
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    } else if (layoutHeight == Int.MAX_VALUE) {
                        ViewGroup.LayoutParams.MATCH_PARENT
                    } else {
                        layoutHeight
                    }

                    // Applies the same change check as the early returns above, written here as a
                    // guard.
                    if (value != params.height) {
                        params.height = value

                        layoutParams = params
                    }
                }
            }
        }
