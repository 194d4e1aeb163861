/*
 * Maps a normalized parameter onto a range by linear interpolation, t * (from1 - from0) + from0,
 * so 0 gives from0, 1 gives from1, and values outside [0, 1] extrapolate past the ends; the
 * overloads cover mixed Int, Float and Double ends and 2D vectors, which are interpolated one
 * component at a time.
 */
package ic.math

import ic.base.vectors.float32vector2.ConstantFloat32Vector2
import ic.base.vectors.float32vector2.Float32Vector2

/**
 * Example: 0.25 between 10 and 20 gives 0.25 * (20 - 10) + 10 = 12.5.
 */
fun Float.denormalize(from0: Float, from1: Float) =
	this * (from1 - from0) + from0

fun Double.denormalize(from0: Double, from1: Double) =
	this * (from1 - from0) + from0

fun Float.denormalize(from0: Float, from1: Int) = this * (from1 - from0) + from0
fun Float.denormalize(from0: Int, from1: Float) = this * (from1 - from0) + from0
fun Float.denormalize(from0: Int, from1: Int) = this * (from1 - from0.toFloat()) + from0
fun Double.denormalize(from0: Int, from1: Double) = this * (from1 - from0) + from0
fun Double.denormalize(from0: Double, from1: Int) = this * (from1 - from0) + from0
fun Double.denormalize(from0: Int, from1: Int) = this * (from1 - from0.toDouble()) + from0
fun Float.denormalize(from0: Double, from1: Int) = this * (from1 - from0.toFloat()) + from0.toFloat()
/**
 * The result is Double, because a Float receiver widens when combined with Double ends.
 */
fun Float.denormalize(from0: Double, from1: Double) = this * (from1 - from0) + from0
fun Float.denormalize(from0: Int, from1: Double) = this * (from1.toFloat() - from0) + from0



fun Float.denormalize(from0: Float32Vector2, from1: Float32Vector2): Float32Vector2 = ConstantFloat32Vector2(
	this * (from1.x - from0.x) + from0.x,
	this * (from1.y - from0.y) + from0.y
)
