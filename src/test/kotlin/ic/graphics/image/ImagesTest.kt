/*
 * Builds small images from raw RGB bytes, packed ARGB ints, summed float colours and a canvas,
 * then reads single pixels back as packed ARGB to check channel order, alpha and scaling.
 */
package ic.graphics.image

import android.app.Application
import ic.base.vectors.float64vector3.Float64Vector3
import ic.base.vectors.int32vector2.ConstantInt32Vector2
import ic.graphics.canvas.ImageCanvas
import ic.graphics.color.Color
import ic.graphics.image.ext.copyUpscale
import ic.graphics.image.frompixelsfloat64vector3array.ImageFromPixelsFloat64Vector3Array.Companion.ImageFromPixelsFloat64Vector3Array
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Pixels read back, as packed ARGB, from the images that are built from pixels in memory.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ImagesTest {

    @Test
    fun rgbBytesGiveOpaquePixelsRowByRow() {
        // Three bytes per pixel, row by row: pixel 0 is -1, 0, 0 (0xFF, 0, 0) and pixel 1 is 0x11,
        // 0x22, 0x33, which reads back with an opaque 0xFF alpha.
        val image = ImageFromRgbByteArray(2, 1, byteArrayOf(-1, 0, 0, 0x11, 0x22, 0x33))
        assertEquals(0xFF112233.toInt(), image.getPixelColorArgb(1, 0))
    }

    @Test
    fun upscaledImageRepeatsEachSourcePixel() {
        val image = ImageFromArgbPixelsArray(2, 1, intArrayOf(0xFF000000.toInt(), 0xFF112233.toInt()))
            .copyUpscale(2)
        // Upscaling 2×1 by 2 gives 4×2, and pixel (3, 1) comes from source pixel (1, 0).
        assertEquals(4L, image.width)
        assertEquals(0xFF112233.toInt(), image.getPixelColorArgb(3, 1))
    }

    @Test
    fun pixelDrawnOnCanvasIsReadBack() {
        val canvas = ImageCanvas(ConstantInt32Vector2(2, 2))
        canvas.drawPixel(1L, 1L, Color.Red)
        assertEquals(0xFFFF0000.toInt(), canvas.getPixelColorArgb(1, 1))
    }

    @Test
    fun summedSamplesDividedByCountGiveTheMeanColour() {
        val image = ImageFromPixelsFloat64Vector3Array(
            ConstantInt32Vector2(2, 1), arrayOf(Float64Vector3(0.0, 0.0, 0.0), Float64Vector3(3.0, 2.0, 1.0)), divideBy = 4
        )
        // (3, 2, 1) divided by 4 is (0.75, 0.5, 0.25); times 255 that is 191.25, 127.5 and 63.75,
        // and the expected 0xBF, 0x7F, 0x3F are 191, 127 and 63, rounded down.
        assertEquals(0xFFBF7F3F.toInt(), image.getPixelColorArgb(1, 0))
    }

}
