/*
 * Approximates a blur by shrinking the bitmap by a factor of the radius and resizing it back to
 * its original size, and radii below 2 return the receiver itself. For example, 800x600 at radius
 * 4 passes through 200x150.
 */
package ic.android.graphics.bitmap.ext.blur

import android.graphics.Bitmap

import ic.android.graphics.bitmap.ext.copyResize
import ic.base.vectors.int32vector2.ConstantInt32Vector2
import ic.base.vectors.int32vector2.Int32Vector2

fun Bitmap.copyBlurByDownscaling (radius: Int): Bitmap {
	if (radius < 2) return this
	val vector: Int32Vector2 = ConstantInt32Vector2(this.width, this.height)
	val scaledVector: Int32Vector2 = ConstantInt32Vector2(vector.x / radius, vector.y / radius)
	return this
		.copyResize(scaledVector.x, scaledVector.y, true)
		.copyResize(vector.x, vector.y, true)
}
