/*
 * Converts pixels to fractional dp by dividing by the screen density factor, e.g. 3 px at factor 2
 * gives 1.5 dp.
 */
package ic.android.util.units

import ic.android.system.getScreenDensityFactor
import ic.base.vectors.float32vector2.ConstantFloat32Vector2
import ic.base.vectors.float32vector2.Float32Vector2
import ic.base.vectors.int32vector2.Int32Vector2

fun pxToDp(px: Int): Float =
	px / getScreenDensityFactor()

fun pxToDp(px: Float): Float =
	px / getScreenDensityFactor()

fun pxToDp(px: Int32Vector2): Float32Vector2 {
	// The factor is read once and applied to both components.
	val factor = getScreenDensityFactor()
	return ConstantFloat32Vector2(x = px.x / factor, y = px.y / factor)
}
