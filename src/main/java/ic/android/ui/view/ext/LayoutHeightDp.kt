/*
 * Reads and writes a view's layout height in dp, mapping MATCH_PARENT and weighted fill to
 * positive infinity and WRAP_CONTENT to negative infinity. The setter converts dp to pixels and
 * marks fill and wrap with Int.MAX_VALUE and Int.MIN_VALUE. It then writes a height-plus-weight
 * pair when the parent is a vertical LinearLayout, or a plain height otherwise. setLayoutHeight
 * follows the same path but lets the caller choose the fill weight. Writes are skipped when
 * nothing changes; otherwise layoutParams is reassigned so the view is laid out again.
 */
package ic.android.ui.view.ext

import android.view.ViewGroup
import android.widget.LinearLayout
import ic.gui.dim.dp.screenDensityFactor

/**
 * The getter returns Float.POSITIVE_INFINITY for fill and Float.NEGATIVE_INFINITY for wrap. The
 * setter treats only the infinities as fill and wrap.
 */
var android.view.View.layoutHeightDp: Float
                get() {
                    // Throws if the view has no layout params yet.
                    val layoutParams = layoutParams!!
                    val rawHeight = layoutParams.height
                    val result = when (rawHeight) {
                        ViewGroup.LayoutParams.MATCH_PARENT -> {
                            // These returns leave the getter directly, so only fixed heights reach
                            // the dp conversion below.
                            return Float.POSITIVE_INFINITY
                        }
                        ViewGroup.LayoutParams.WRAP_CONTENT -> {
                            return Float.NEGATIVE_INFINITY
                        }
                        else -> {
                            // Layout params of any other type count as weight 0.
                            val heightByWeight = (layoutParams as? LinearLayout.LayoutParams)?.weight ?: 0.0f
                            if (heightByWeight == 0.0f) {
                                rawHeight
                            } else {
                                // A non-zero weight requires the parent to be a LinearLayout. In a
                                // vertical one the weight, not the height, decides the size, so
                                // the height reads as fill.
                                val parent = parent as LinearLayout
                                if (parent.orientation == LinearLayout.VERTICAL) {
                                    return Float.POSITIVE_INFINITY
                                } else {
                                    rawHeight
                                }
                            }
                        }
                    }
                    // Converts pixels to dp: 84 px at a density factor of 2 gives 42.0.
                    return result / screenDensityFactor
                }
                set(expectedHeightDpOrInfinity) {
                    // Fractional pixels are truncated: 10.3 dp at factor 2 gives 20 px.
                    val expectedHeightPx = when (expectedHeightDpOrInfinity) {
                        Float.NEGATIVE_INFINITY -> {
                            Int.MIN_VALUE
                        }
                        Float.POSITIVE_INFINITY -> {
                            Int.MAX_VALUE
                        }
                        else -> {
                            (expectedHeightDpOrInfinity * screenDensityFactor).toInt()
                        }
                    }

                    val params = layoutParams

                    if (params != null) {

                        // The safe cast sends views whose parent is not a LinearLayout, and params
                        // of other types, to the plain-height branch.
                        if (params is LinearLayout.LayoutParams && (parent as? LinearLayout)?.orientation == LinearLayout.VERTICAL) {
                            val rawHeight = if (expectedHeightPx == Int.MIN_VALUE) {
                            ViewGroup.LayoutParams.WRAP_CONTENT
                            } else if (expectedHeightPx == Int.MAX_VALUE) {
                                // Height 0 with weight 1 lets a vertical LinearLayout give the
                                // view its share of the leftover space.
                                0
                            } else {
                                expectedHeightPx
                            }
                            val rawWeight = if (expectedHeightPx == Int.MAX_VALUE) {
                            1.0f
                            } else {
                                0.0f
                            }

                            // Skipping unchanged values avoids a needless layout request.
                            if (rawHeight == params.height && rawWeight == params.weight) {
                                return
                            }

                            params.height = rawHeight
                            params.weight = rawWeight

                            // Assigning the params back through the setter is what requests a new
                            // layout; changing their fields in place does not.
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
 * Uses the same conversion as the setter above, but the weight is applied only when filling inside
 * a vertical LinearLayout. Wrap and fixed heights reset the weight to 0 there.
 */
fun android.view.View.setLayoutHeight(layoutHeight: Float, weight: Float) {
            val expectedHeightPx = when (layoutHeight) {
                Float.NEGATIVE_INFINITY -> Int.MIN_VALUE
                Float.POSITIVE_INFINITY -> Int.MAX_VALUE
                else -> (layoutHeight * screenDensityFactor).toInt()
            }

            val params = layoutParams

            if (params != null) {

                if (params is LinearLayout.LayoutParams && (parent as? LinearLayout)?.orientation == LinearLayout.VERTICAL) {
                    val (rawHeight, rawWeight) = when (expectedHeightPx) {
                        Int.MIN_VALUE -> ViewGroup.LayoutParams.WRAP_CONTENT to 0.0f
                        Int.MAX_VALUE -> 0 to weight
                        else -> expectedHeightPx to 0.0f
                    }

                    if (rawHeight == params.height && rawWeight == params.weight) {
                        return
                    }

                    params.height = rawHeight
                    params.weight = rawWeight

                    layoutParams = params
                } else {

                val value = if (expectedHeightPx == Int.MIN_VALUE) {
                    ViewGroup.LayoutParams.WRAP_CONTENT
                } else if (expectedHeightPx == Int.MAX_VALUE) {
                    // Outside a vertical LinearLayout, fill becomes MATCH_PARENT and the weight
                    // argument is not used.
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
