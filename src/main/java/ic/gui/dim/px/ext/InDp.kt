/*
 * Divides pixels by the density factor, so 30 px at factor 2 is 15 dp; vectors convert each axis.
 */
package ic.gui.dim.px.ext

import ic.base.vectors.float32vector2.ConstantFloat32Vector2
import ic.base.vectors.float32vector2.Float32Vector2
import ic.base.vectors.int32vector2.Int32Vector2
import ic.gui.dim.dp.screenDensityFactor

inline val Int.inDp: Float get() = this / screenDensityFactor
inline val Int32Vector2.inDp: Float32Vector2
	get() = ConstantFloat32Vector2(x.inDp, y.inDp)
