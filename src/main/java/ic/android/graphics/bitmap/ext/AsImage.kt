/*
 * Wraps a bitmap in an ImageFromAndroidBitmap, creating a new wrapper on each access.
 */
package ic.android.graphics.bitmap.ext

import android.graphics.Bitmap
import ic.graphics.image.ImageFromAndroidBitmap

val Bitmap.asImage: ImageFromAndroidBitmap get() = ImageFromAndroidBitmap(this)
