/*
 * Wraps a byte array as an Image, with three bytes per pixel in red, green, blue order and rows
 * stored one after another.
 */
package ic.graphics.image

import ic.base.vectors.int32vector2.ConstantInt32Vector2
import ic.base.vectors.int32vector2.Int32Vector2
import ic.graphics.color.Color
import ic.graphics.color.ext.toArgb
import ic.stream.sequence.ByteSequence
import Int64

class ImageFromRgbByteArray(
	override val width: Int64,
	override val height: Int64,
	private val rgbByteArray: ByteArray
) : Image {

	val size: Int32Vector2 get() = ConstantInt32Vector2(width.toInt(), height.toInt())

	/**
	 * Offset is (y*width+x)*3, so with width 4, pixel (1,2) starts at byte 27. Coordinates outside
	 * the array make the index throw.
	 */
	fun getPixelColor(x: Int64, y: Int64): Color {
		val offset = ((y * width + x) * 3).toInt()
		return Color(
			red = rgbByteArray[offset],
			green = rgbByteArray[offset + 1],
			blue = rgbByteArray[offset + 2]
		)
	}

	override fun getPixelColorArgb(x: Int64, y: Int64) = getPixelColor(x, y).toArgb()

	override fun toJpeg(): ByteSequence = TODO("Not yet implemented")

	override fun toPng(): ByteSequence = TODO("Not yet implemented")

	override fun copyResize(width: Int64, height: Int64): Image = TODO("Not yet implemented")

}
