/*
 * Converts an Android Gravity bit set into this library's gravity, a pair of floats packed into a
 * Long, horizontal first and vertical second.
 */
package ic.android.gui.impl

import android.view.Gravity as AndroidGravity
import ic.base.vectors.float32vec2.Float32Vec2Operations
import ic.gui.gravity.BOTTOM
import ic.gui.gravity.CENTER
import ic.gui.gravity.LEFT
import ic.gui.gravity.RIGHT
import ic.gui.gravity.TOP

internal fun androidGravityToGravity(androidGravity: Int): Long {
    // Each axis is cut out with its mask and compared for equality, and values that match nothing
    // fall back to LEFT or TOP. For example, Gravity.CENTER gives (CENTER, CENTER), Gravity.BOTTOM
    // gives (LEFT, BOTTOM), and FILL_HORIZONTAL gives LEFT.
    return Float32Vec2Operations.createFloat32Vec2(
        if (androidGravity and AndroidGravity.HORIZONTAL_GRAVITY_MASK == AndroidGravity.LEFT) LEFT
            else if (androidGravity and AndroidGravity.HORIZONTAL_GRAVITY_MASK == AndroidGravity.CENTER_HORIZONTAL) CENTER
            else if (androidGravity and AndroidGravity.HORIZONTAL_GRAVITY_MASK == AndroidGravity.RIGHT) RIGHT
            else LEFT,
        if (androidGravity and AndroidGravity.VERTICAL_GRAVITY_MASK == AndroidGravity.TOP) TOP
            else if (androidGravity and AndroidGravity.VERTICAL_GRAVITY_MASK == AndroidGravity.CENTER_VERTICAL) CENTER
            else if (androidGravity and AndroidGravity.VERTICAL_GRAVITY_MASK == AndroidGravity.BOTTOM) BOTTOM
            else TOP
    )
}
