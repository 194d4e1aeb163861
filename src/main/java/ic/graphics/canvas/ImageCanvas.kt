package ic.graphics.canvas

import ic.base.vectors.int32vector2.Int32Vector2
import ic.graphics.color.Color
import ic.graphics.color.ext.fromArgb
import ic.graphics.color.ext.toArgb
import ic.graphics.color.mixmode.MixMode
import ic.graphics.image.Image

/**
 * Pixels are kept as ARGB ints in row-major order, and a new canvas starts with every pixel at 0.
 */
class ImageCanvas (

    override val size: Int32Vector2

) : Image, Canvas {

    /**
     * width and height are getters over size, so they already work here during construction.
     */
    private val pixelsArgbArray: IntArray = IntArray(width * height)

    override val width get() = size.x

    override val height get() = size.y

    /**
     * In a 4-wide canvas, (1, 2) maps to 2 * 4 + 1 = 9. There is no bounds check, so callers must
     * stay inside size.
     */
    private fun getPixelIndexInArray(x: Int, y: Int) = y * size.x + x

    override fun set(position: Int32Vector2, color: Color) {
        with (position) {
            val i = getPixelIndexInArray(x = x, y = y)
            pixelsArgbArray[i] = color.toArgb()
        }
    }

    override fun drawPixel(x: Int, y: Int, colorArgb: Int, mixMode: MixMode) {
        // Off-canvas pixels are dropped silently.
        if (x < 0 || x >= size.x) {
            return
        }
        if (y < 0 || y >= size.y) {
            return
        }
        val index = getPixelIndexInArray(
            x = x,
            y = y
        )
        pixelsArgbArray[index] = mixMode.mix(
            backgroundColor = Color.fromArgb(pixelsArgbArray[index]),
            foregroundColor = Color.fromArgb(colorArgb)
        ).run {
            toArgb()
        }
    }

    override fun getPixelColorArgb(x: Int, y: Int): Int {
        return pixelsArgbArray[getPixelIndexInArray(
            x = x,
            y = y
        )]
    }

    override fun getPixelColor(x: Int, y: Int): Color {
        return Color.fromArgb(
            getPixelColorArgb(
                x = x,
                y = y
            )
        )
    }

}
