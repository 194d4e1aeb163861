/*
 * Renders a drawable onto a new ARGB_8888 bitmap, sized by default to the drawable's intrinsic
 * width and height.
 */
package ic.android.util

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import ic.base.vectors.int32vector2.ConstantInt32Vector2
import ic.base.vectors.int32vector2.Int32Vector2

fun Drawable.toBitmap(
        size: Int32Vector2 = ConstantInt32Vector2(intrinsicWidth, intrinsicHeight)
): Bitmap {
    val bitmap = Bitmap.createBitmap(size.x, size.y, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    // The bounds must match the bitmap size so that the drawable fills the whole canvas.
    setBounds(0, 0, size.x, size.y)
    draw(canvas)
    return bitmap
}
