/*
 * Declares a drawable surface. Implementers must supply the size and pixel drawing, while
 * rectangle and image drawing have default bodies that call drawPixel once per pixel.
 */
package ic.graphics.canvas

import ic.base.annotations.ToOverride
import ic.base.assert_.AssertException
import ic.graphics.color.Color
import ic.graphics.color.mix.MixMode
import ic.graphics.color.mix.NormalMixMode
import ic.graphics.image.Image

interface Canvas {

	val width: Long
	val height: Long

	fun drawPixel(x: Long, y: Long, color: Int, mixMode: MixMode = NormalMixMode)
	fun drawPixel(x: Long, y: Long, color: Color, mixMode: MixMode = NormalMixMode)

	@ToOverride
	fun drawRect(x: Long, y: Long, width: Long, height: Long, color: Int, mixMode: MixMode = NormalMixMode) {
		// Drawing goes row by row, and a zero or negative width or height gives an empty range, so
		// nothing is drawn. For example, a 3x2 rect at (10,5) covers x 10..12 and y 5..6.
		for (dy in 0L until height) {
			for (dx in 0L until width) {
				drawPixel(x + dx, y + dy, color, mixMode)
			}
		}
	}

	@ToOverride
	fun drawRect(x: Long, y: Long, width: Long, height: Long, color: Color, mixMode: MixMode = NormalMixMode) {
		for (dy in 0L until height) {
			for (dx in 0L until width) {
				drawPixel(x + dx, y + dy, color, mixMode)
			}
		}
	}

	@ToOverride
	fun drawImage(
		x: Long,
		y: Long,
		image: Image,
		width: Long = image.width,
		height: Long = image.height,
		opacity: Float = 1F,
		toUseAntialiasing: Boolean = false,
		mixMode: MixMode = NormalMixMode
	) {
		// Scaling is not supported by the pixel-by-pixel fallback
		if (width != image.width) throw AssertException(null)
		if (height != image.height) throw AssertException(null)
		// Each source pixel (dx,dy) is read as ARGB and drawn unscaled at (x+dx,y+dy).
		for (dy in 0L until image.height) {
			for (dx in 0L until image.width) {
				drawPixel(x + dx, y + dy, image.getPixelColorArgb(dx, dy), mixMode)
			}
		}
	}

}
