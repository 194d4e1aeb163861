/*
 * Converts pixel measures to density-independent units by dividing by the screen density, or by
 * the scaled density for text sizes; vector overloads divide each component.
 */
package ic.android.util

import ic.android.application.BaseApplication
import ic.android.util.units.screenDensity
import ic.base.vectors.float32vector2.ConstantFloat32Vector2
import ic.base.vectors.float32vector2.Float32Vector2
import ic.base.vectors.int32vector2.Int32Vector2

fun pxToDp(px: Float): Float {
	return px / screenDensity
}

fun pxToSp(px: Float): Float {
	return px / BaseApplication.instance.resources.displayMetrics.scaledDensity
}

fun pxToDp(px: Int32Vector2): Float32Vector2 {
	// Read once so both components use the same value, e.g. (300, 150) px at density 3 gives (100,
	// 50) dp.
	val screenDensity = screenDensity
	return ConstantFloat32Vector2(px.x / screenDensity, px.y / screenDensity)
}

fun pxToDp(px: Float32Vector2): Float32Vector2 {
	val screenDensity = screenDensity
	return ConstantFloat32Vector2(px.x / screenDensity, px.y / screenDensity)
}

fun pxToDp(px: Int) = px / screenDensity

fun pxToDp(px: Long) = px / screenDensity
