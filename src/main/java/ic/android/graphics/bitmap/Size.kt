/*
 * Exposes a bitmap's width and height as a constant integer vector, with x as width and y as
 * height.
 */
package ic.android.graphics.bitmap

import android.graphics.Bitmap
import ic.base.vectors.int32vector2.ConstantInt32Vector2
import ic.base.vectors.int32vector2.Int32Vector2

val Bitmap.size: Int32Vector2 get() = ConstantInt32Vector2(x = width, y = height)
