package ic.graphics.image

import ic.base.vectors.int32vector2.ConstantInt32Vector2
import ic.base.vectors.int32vector2.Int32Vector2
import ic.graphics.color.Color
import ic.graphics.color.ext.toArgb

/**
 * rgbByteArray holds 3 bytes per pixel, stored row by row, with no alpha channel.
 */
class ImageFromRgbByteArray(
	override val width: Int,
	override val height: Int,
	private val rgbByteArray: ByteArray
) : Image {

	override val size: Int32Vector2 get() = ConstantInt32Vector2(width, height)

	override fun getPixelColor(x: Int, y: Int): Color {
		// Pixel (2,1) in a 4-wide image starts at byte (1*4+2)*3 = 18.
		val offset = (y * width + x) * 3
		return Color(
			red = rgbByteArray[offset],
			green = rgbByteArray[offset + 1],
			blue = rgbByteArray[offset + 2]
		)
	}

	override fun getPixelColorArgb(x: Int, y: Int) = getPixelColor(x, y).toArgb()

}
