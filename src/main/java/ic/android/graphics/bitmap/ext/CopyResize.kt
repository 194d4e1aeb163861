/*
 * Scales a bitmap into a new one of the requested size, with filtering on by default. The vector
 * overload unpacks x as the width and y as the height.
 */
package ic.android.graphics.bitmap.ext

import android.graphics.Bitmap
import ic.base.vectors.int32vector2.Int32Vector2

fun Bitmap.copyResize(newWidth: Int, newHeight: Int, toAntialias: Boolean = true): Bitmap =
    Bitmap.createScaledBitmap(this, newWidth, newHeight, toAntialias)

fun Bitmap.copyResize(newSize: Int32Vector2, toAntialias: Boolean = true): Bitmap =
    copyResize(
        newWidth = newSize.x,
        newHeight = newSize.y,
        toAntialias = toAntialias
    )
