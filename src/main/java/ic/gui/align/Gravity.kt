/*
 * Represents alignment as a float vector whose x is horizontal and y is vertical. Each component
 * is a fraction on a 0-to-1 scale, where 0 is left or top and 1 is right or bottom.
 */
package ic.gui.align

import ic.base.vectors.float32vector2.ConstantFloat32Vector2
import ic.base.vectors.float32vector2.Float32Vector2

typealias Gravity = Float32Vector2

val Gravity.horizontal: Float get() = x
val Gravity.vertical: Float get() = y

fun Gravity(horizontal: Float, vertical: Float): Gravity {
	return ConstantFloat32Vector2(horizontal, vertical)
}

/**
 * Top equals Left and Bottom equals Right because both axes share one scale, so Gravity(Center,
 * Bottom) is the vector (0.5, 1).
 */
const val Left = 0f
const val Right = 1f
const val Top = 0f
const val Bottom = 1f
const val Center = 0.5f

const val left = Left
const val right = Right
const val top = Top
const val bottom = Bottom
const val center = Center
