/*
 * Exposes the Android bitmap behind an image, throwing NotImplementedError for any other kind.
 */
package ic.graphics.image.ext

import ic.graphics.image.Image
import ic.graphics.image.ImageFromAndroidBitmap

val Image.asAndroidBitmap get() =
    if (this is ImageFromAndroidBitmap) this.androidBitmap
    else throw NotImplementedError()
