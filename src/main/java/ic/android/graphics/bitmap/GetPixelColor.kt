/*
 * Reads one pixel and converts its packed ARGB int into a Color; the 64-bit overload narrows the
 * coordinates with toInt, which wraps values outside the Int range.
 */
package ic.android.graphics.bitmap

import android.graphics.Bitmap

import ic.base.vectors.int32vector2.Int32Vector2
import ic.base.vectors.int64vector2.Int64Vector2
import ic.graphics.color.Color
import ic.graphics.color.ext.fromArgb

fun Bitmap.getPixelColor(position: Int32Vector2): Color = Color.fromArgb(getPixel(position.x, position.y))

fun Bitmap.getPixelColor(position: Int64Vector2): Color = Color.fromArgb(getPixel(position.x.toInt(), position.y.toInt()))
