/*
 * Adapts an Android Bitmap to the Image interface, reading width, height, size and ARGB pixels
 * from the wrapped bitmap on each access rather than copying them.
 */
package ic.android.graphics.image

import android.graphics.Bitmap

import ic.base.vectors.int32vector2.ConstantInt32Vector2
import ic.base.vectors.int32vector2.Int32Vector2
import ic.graphics.image.Image

class AndroidBitmapImage(
    val androidBitmap: Bitmap
): Image {

    override val width get() = androidBitmap.width

    override val height get() = androidBitmap.height

    override val size: Int32Vector2 get() = ConstantInt32Vector2(width, height)

    override fun getPixelColorArgb(x: Int, y: Int) = androidBitmap.getPixel(x, y)

}
