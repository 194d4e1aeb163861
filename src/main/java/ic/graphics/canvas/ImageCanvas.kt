/*
 * Holds an in-memory image as one ARGB int per pixel and lets it serve as a drawing canvas. Pixels
 * sit row by row in a single array. drawPixel ignores coordinates outside the image and blends the
 * new color into the stored one through a MixMode. set and the getters read or write the array
 * directly, without blending or bounds checks.
 */
package ic.graphics.canvas

import ic.base.vectors.int32vector2.Int32Vector2
import ic.graphics.color.Color
import ic.graphics.color.ext.fromArgb
import ic.graphics.color.ext.toArgb
import ic.graphics.color.mixmode.MixMode
import ic.graphics.image.Image
import ic.stream.sequence.ByteSequence
import Int64

class ImageCanvas (

    val size: Int32Vector2

) : Image, Canvas {

    /**
     * One entry per pixel: a 4×3 size gives 12 entries.
     */
    private val pixelsArgbArray: IntArray = IntArray((width * height).toInt())

    override val width get() = size.x.toLong()

    override val height get() = size.y.toLong()

    /**
     * Row-major index: with width 4, pixel (1, 2) is at 2·4+1 = 9.
     */
    private fun getPixelIndexInArray(x: Int, y: Int) = y * size.x + x

    /**
     * Overwrites the stored ARGB value outright; no MixMode is applied.
     */
    fun set(position: Int32Vector2, color: Color) {
        with (position) {
            val i = getPixelIndexInArray(x = x, y = y)
            pixelsArgbArray[i] = color.toArgb()
        }
    }

    /**
     * Coordinates outside the image are dropped, so drawing may run past the edges.
     */
    override fun drawPixel(x: Long, y: Long, colorArgb: Int, mixMode: MixMode) {
        if (x < 0 || x >= size.x) {
            return
        }
        if (y < 0 || y >= size.y) {
            return
        }
        val index = getPixelIndexInArray(
            x = x.toInt(),
            y = y.toInt()
        )
        // The stored pixel is the destination and the new color the source; the MixMode decides
        // the result.
        pixelsArgbArray[index] = mixMode.mix(
            dst = Color.fromArgb(pixelsArgbArray[index]),
            src = Color.fromArgb(colorArgb)
        ).run {
            toArgb()
        }
    }

    override fun drawPixel(x: Long, y: Long, color: Color, mixMode: MixMode) = drawPixel(x, y, color.toArgb(), mixMode)

    /**
     * Coordinates are cut to Int and used without the range check that drawPixel makes.
     */
    override fun getPixelColorArgb(x: Int64, y: Int64): Int {
        return pixelsArgbArray[getPixelIndexInArray(
            x = x.toInt(),
            y = y.toInt()
        )]
    }

    fun getPixelColor(x: Int64, y: Int64): Color {
        return Color.fromArgb(
            getPixelColorArgb(
                x = x,
                y = y
            )
        )
    }

    override fun toJpeg(): ByteSequence = TODO("Not yet implemented")

    override fun toPng(): ByteSequence = TODO("Not yet implemented")

    override fun copyResize(width: Int64, height: Int64): Image = TODO("Not yet implemented")

}
