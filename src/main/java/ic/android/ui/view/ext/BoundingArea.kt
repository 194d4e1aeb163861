/*
 * Builds live rectangles for a view's bounds: one in the view's own coordinates from its measured
 * size, and one shifted to screen coordinates. Neither keeps a snapshot, because every read
 * queries measuredWidth, measuredHeight or getLocationOnScreen again. Results therefore follow
 * later layouts and moves.
 */
package ic.android.ui.view.ext

import ic.base.annotations.Lazy
import ic.base.vectors.int32rect2.BaseInt32Rect2
import ic.base.vectors.int32rect2.Int32Rect2
import ic.base.vectors.int32rect2.translate.TranslateInt32Rect2
import ic.base.vectors.int32vector2.ConstantInt32Vector2
import ic.base.vectors.int32vector2.Int32Vector2

@Lazy            val android.view.View.globalBoundingRectPx: Int32Rect2
            get() {
                val localBoundingAreaPx = localBoundingRectPx
                return object : TranslateInt32Rect2() {
                    override val sourceInt32Rect2: Int32Rect2
                        get() = localBoundingAreaPx
                    override val translationX: Int; get() = globalPositionPxWithTranslation.x
                    override val translationY: Int; get() = globalPositionPxWithTranslation.y

                    /**
                     * Maps the screen point into view-local coordinates and lets the local rect
                     * test it. For example, with the view at (100, 200), the point (150, 210) is
                     * tested as (50, 10).
                     */
                    override fun contains(pointPx: Int32Vector2): Boolean {
                        val globalPositionPx = globalPositionPxWithTranslation
                        return localBoundingAreaPx.contains(
                            ConstantInt32Vector2(pointPx.x - globalPositionPx.x, pointPx.y - globalPositionPx.y)
                        )
                    }
                }
            }

@Lazy        val android.view.View.localBoundingRectPx: Int32Rect2
            get() {
                return object : BaseInt32Rect2() {
                    override val left: Int; get() = 0
                    override val top: Int; get() = 0
                    override val width: Int; get() = measuredWidth
                    override val height: Int; get() = measuredHeight
                }
            }
