/*
 * Returns an image scalar times larger in each dimension, which reads from a copy taken once at
 * call time.
 */
package ic.graphics.image.ext

import ic.base.vectors.int32vector2.ConstantInt32Vector2
import ic.base.vectors.int32vector2.Int32Vector2
import ic.graphics.image.Image
import ic.stream.sequence.ByteSequence
import Int64

fun Image.copyUpscale(scalar: Int): Image {
	val copy = copy()
	return object : Image {
		override val width: Int64 get() = copy.width * scalar
		override val height: Int64 get() = copy.height * scalar
		val size: Int32Vector2 get() = ConstantInt32Vector2(width.toInt(), height.toInt())
		// Integer division maps each source pixel to a scalar-by-scalar block, so with scalar 3, x
		// 7 reads source x 2.
		override fun getPixelColorArgb(x: Int64, y: Int64) = copy.getPixelColorArgb(x / scalar, y / scalar)
		override fun toJpeg(): ByteSequence = TODO("Not yet implemented")
		override fun toPng(): ByteSequence = TODO("Not yet implemented")
		override fun copyResize(width: Int64, height: Int64): Image = TODO("Not yet implemented")
	}
}
