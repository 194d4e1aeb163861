/*
 * Adapts an Android Bitmap to Image, delegating reads, PNG encoding and resizing to the bitmap and
 * its extensions.
 */
package ic.graphics.image

import android.graphics.Bitmap
import ic.android.graphics.bitmap.ext.copyResize
import ic.android.graphics.bitmap.ext.toPng
import ic.stream.sequence.ByteSequence
import Int32
import Int64

class ImageFromAndroidBitmap (val androidBitmap: Bitmap): Image {

	/**
	 * Coordinates are narrowed to Int for Bitmap.getPixel, which already returns a packed ARGB
	 * color.
	 */
	override fun getPixelColorArgb(x: Int64, y: Int64): Int32 = androidBitmap.getPixel(
		x.toInt(),
		y.toInt()
	)


	override fun toJpeg() : ByteSequence = throw NotImplementedError()
	override fun toPng() : ByteSequence = androidBitmap.toPng()


	/**
	 * Both sizes are read from the bitmap on each access rather than being stored.
	 */
	override val width  : Int64 get() = androidBitmap.width .toLong()
	override val height : Int64 get() = androidBitmap.height.toLong()


	/**
	 * Resizing yields a new bitmap wrapped in a fresh ImageFromAndroidBitmap, and this instance
	 * keeps its own bitmap.
	 */
	override fun copyResize (width: Int64, height: Int64) =
		ImageFromAndroidBitmap(androidBitmap.copyResize(
			newWidth = width.toInt(),
			newHeight = height.toInt()
		))


}
