/*
 * Per-axis alignment values are 0 for the start edge, 1 for the end and 0.5 for the centre, shared
 * by both axes. Gravity packs horizontal as x and vertical as y.
 */
package ic.gui.gravity

import ic.base.vectors.float32vec2.Float32Vec2
import ic.base.vectors.float32vec2.withY
import ic.base.vectors.float32vec2.x
import ic.base.vectors.float32vec2.y

val LEFT   = 0f
val RIGHT  = 1f
val TOP    = LEFT
val BOTTOM = RIGHT
val CENTER = 0.5f


fun Gravity(
    horizontal: Float,
    vertical: Float
): Float32Vec2 = horizontal withY vertical


val Float32Vec2.horizontal: Float
    get() = x

val Float32Vec2.vertical: Float
    get() = y
