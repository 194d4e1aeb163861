package ic.graphics.image.ext

import ic.base.vectors.int32vector2.ConstantInt32Vector2
import ic.base.vectors.int32vector2.Int32Vector2
import ic.graphics.image.Image

fun Image.copyUpscale(scalar: Int): Image {
	val copy = copy()
	return object : Image {
		// Recomputed on every access from the copy's size.
		override val width: Int get() = copy.width * scalar
		override val height: Int get() = copy.height * scalar
		override val size: Int32Vector2 get() = ConstantInt32Vector2(width, height)
		// Nearest-neighbour lookup: with scalar 3, x values 0..2 all read source x 0.
		override fun getPixelColorArgb(x: Int, y: Int) = copy.getPixelColorArgb(x / scalar, y / scalar)
	}
}
