package ic.android.graphics.image

import android.graphics.Bitmap

import ic.base.throwables.NotImplementedYet
import ic.graphics.image.Image
import ic.graphics.image.ImageFromAndroidBitmap

/**
 * Only ImageFromAndroidBitmap is supported, and its own bitmap is returned. Any other Image throws
 * NotImplementedYet.
 */
fun Image.toAndroidBitmap(): Bitmap {
    if (this is ImageFromAndroidBitmap) return androidBitmap
    throw NotImplementedYet()
}
