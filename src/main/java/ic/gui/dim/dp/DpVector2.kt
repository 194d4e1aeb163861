/*
 * Builds a constant float vector from x and y dp values.
 */
package ic.gui.dim.dp

import ic.base.vectors.float32vector2.ConstantFloat32Vector2
import ic.base.vectors.float32vector2.Float32Vector2

fun DpVector2 (x: Float, y: Float) : Float32Vector2 = ConstantFloat32Vector2(x, y)
