/*
 * Adapts the Canvas interface to an android.graphics.Canvas that a subclass supplies, and draws
 * pixels, rectangles and bitmap-backed images through one shared fill Paint. Color overloads pack
 * their channels into an ARGB int and pass it to the Int overloads. Images that are not backed by
 * an Android bitmap go to the interface's pixel-by-pixel drawImage.
 */
package ic.graphics.canvas

import ic.graphics.color.Color
import ic.graphics.color.ext.toArgb
import ic.graphics.color.mix.MixMode
import ic.graphics.image.Image
import ic.graphics.image.ImageFromAndroidBitmap

abstract class AndroidCanvas : Canvas {

	protected abstract val androidCanvas: android.graphics.Canvas

	/**
	 * Every draw call reuses this one Paint, so each method sets the color it needs before
	 * drawing, and settings made in drawImage stay until they are overwritten.
	 */
	private val paint = android.graphics.Paint().apply {
		style = android.graphics.Paint.Style.FILL
	}

	override val width: Long get() = androidCanvas.width.toLong()
	override val height: Long get() = androidCanvas.height.toLong()

	override fun drawPixel(x: Long, y: Long, color: Int, mixMode: MixMode) {
		paint.color = color
		androidCanvas.drawPoint(x.toFloat(), y.toFloat(), paint)
	}

	override fun drawPixel(x: Long, y: Long, color: Color, mixMode: MixMode) {
		drawPixel(
			x,
			y,
			Color.toArgb(
				red = color.red,
				green = color.green,
				blue = color.blue,
				alpha = color.alpha
			),
			mixMode
		)
	}

	override fun drawRect(x: Long, y: Long, width: Long, height: Long, color: Int, mixMode: MixMode) {
		paint.color = color
		// Android takes right and bottom edges, not sizes, so x=10 and width=5 give left 10 and
		// right 15.
		androidCanvas.drawRect(x.toFloat(), y.toFloat(), (x + width).toFloat(), (y + height).toFloat(), paint)
	}

	override fun drawRect(x: Long, y: Long, width: Long, height: Long, color: Color, mixMode: MixMode) {
		drawRect(
			x,
			y,
			width,
			height,
			Color.toArgb(
				red = color.red,
				green = color.green,
				blue = color.blue,
				alpha = color.alpha
			),
			mixMode
		)
	}

	/**
	 * drawImage refills this destination rectangle on each bitmap draw.
	 */
	private val rect = android.graphics.Rect()

	override fun drawImage(
		x: Long,
		y: Long,
		image: Image,
		width: Long,
		height: Long,
		opacity: Float,
		toUseAntialiasing: Boolean,
		mixMode: MixMode
	) {
		androidCanvas.drawFilter = null
		if (image is ImageFromAndroidBitmap) {
			// The color is set to opaque white first because setting color also sets alpha, and
			// the next lines then apply the opacity; for example, 0.5 gives 127.
			paint.color = 0xffff_ffff.toInt()
			paint.isFilterBitmap = toUseAntialiasing
			paint.alpha = (0xff * opacity).toInt()
			rect.left = x.toInt()
			rect.top = y.toInt()
			rect.right = (x + width).toInt()
			rect.bottom = (y + height).toInt()
			// A null source rect draws the whole bitmap, scaled into the destination rect.
			androidCanvas.drawBitmap(
				image.androidBitmap,
				null,
				rect,
				paint
			)
		} else {
			super.drawImage(
				x, y, image, width, height, opacity, toUseAntialiasing, mixMode
			)
		}
	}

}
