/*
 * Copies any image pixel by pixel, in row-major order, into a new image backed by an ARGB array.
 */
package ic.graphics.image.ext

import ic.graphics.image.Image
import ic.graphics.image.ImageFromArgbPixelsArray

fun Image.copy(): Image {
    val array = IntArray((width * height).toInt()) { i ->
        getPixelColorArgb(i % width, i / width)
    }
    return ImageFromArgbPixelsArray(width, height, array)
}
