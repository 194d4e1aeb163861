/*
 * Creates a scaled copy at an exact width and height, without keeping the aspect ratio;
 * toAntialias is passed to createScaledBitmap as its filter flag.
 */
package ic.android.graphics.bitmap

import android.graphics.Bitmap

import ic.base.vectors.int32vector2.Int32Vector2

fun Bitmap.copyResize(
    newWidth: Int,
    newHeight: Int,
    toAntialias: Boolean = true
): Bitmap = Bitmap.createScaledBitmap(
    this,
    newWidth,
    newHeight,
    toAntialias
)

fun Bitmap.copyResize(newSize: Int32Vector2, toAntialias: Boolean = true): Bitmap =
    copyResize(newSize.x, newSize.y, toAntialias)
