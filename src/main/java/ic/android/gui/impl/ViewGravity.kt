/*
 * Gives any Android view a gravity in the library's packed float-pair form. Library views report
 * their own value, plain views derive it from FrameLayout layout params, and everything else gets
 * (LEFT, TOP).
 */
package ic.android.gui.impl

import android.view.Gravity as AndroidGravity
import android.view.View
import android.widget.FrameLayout
import ic.base.vectors.float32vec2.Float32Vec2Operations
import ic.gui.gravity.BOTTOM
import ic.gui.gravity.CENTER
import ic.gui.gravity.LEFT
import ic.gui.gravity.RIGHT
import ic.gui.gravity.TOP

internal val View.gravity: Long get() {
    if (this is ic.gui.view.View<*>) {
        return gravity
    } else {
        // Only FrameLayout params are read for gravity here. Null params and every other params
        // type fall through to the (LEFT, TOP) default.
        when (val layoutParams = layoutParams) {
            is FrameLayout.LayoutParams -> {
                val androidGravity = layoutParams.gravity
                // Uses the same per-axis masking as androidGravityToGravity. CENTER_VERTICAL gives
                // (LEFT, CENTER), while a gravity of -1 sets every bit, matches no single value,
                // and gives (LEFT, TOP).
                return Float32Vec2Operations.createFloat32Vec2(
                    if (androidGravity and AndroidGravity.HORIZONTAL_GRAVITY_MASK == AndroidGravity.LEFT) LEFT
                    else if (androidGravity and AndroidGravity.HORIZONTAL_GRAVITY_MASK == AndroidGravity.CENTER_HORIZONTAL) CENTER
                    else if (androidGravity and AndroidGravity.HORIZONTAL_GRAVITY_MASK == AndroidGravity.RIGHT) RIGHT
                    else LEFT,
                    if (androidGravity and AndroidGravity.VERTICAL_GRAVITY_MASK == AndroidGravity.TOP) TOP
                    else if (androidGravity and AndroidGravity.VERTICAL_GRAVITY_MASK == AndroidGravity.CENTER_VERTICAL) CENTER
                    else if (androidGravity and AndroidGravity.VERTICAL_GRAVITY_MASK == AndroidGravity.BOTTOM) BOTTOM
                    else TOP,
                )
            }
            else -> return Float32Vec2Operations.createFloat32Vec2(
                LEFT,
                TOP,
            )
        }
    }
}
