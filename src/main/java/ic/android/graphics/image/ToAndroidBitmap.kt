package ic.android.graphics.image

import android.graphics.Bitmap

import ic.base.throwables.NotImplementedYet
import ic.graphics.image.Image

/**
 * Only AndroidBitmapImage is supported, and its own bitmap is returned. Any other Image throws
 * NotImplementedYet.
 */
fun Image.toAndroidBitmap(): Bitmap {
    if (this is AndroidBitmapImage) return androidBitmap
    throw NotImplementedYet()
}
