/*
 * Copies the rectangle that starts at left, top and has the given size into a new bitmap.
 */
package ic.android.graphics.bitmap

import android.graphics.Bitmap

fun Bitmap.copyCrop(left: Int, top: Int, newWidth: Int, newHeight: Int): Bitmap =
    Bitmap.createBitmap(this, left, top, newWidth, newHeight)
