/*
 * Adapts an Android Drawable to Image, so far exposing only its size.
 */
package ic.graphics.image

import android.graphics.drawable.Drawable
import Int64

class ImageFromAndroidDrawable (val androidDrawable: Drawable): Image {

	override fun getPixelColorArgb (x: Int64, y: Int64) = TODO()


	/**
	 * Width and height come from the drawable's intrinsic size and are read on each access.
	 */
	override val width: Int64 get() = androidDrawable.intrinsicWidth.toLong()

	override val height: Int64 get() = androidDrawable.intrinsicHeight.toLong()


	override fun toJpeg() = TODO()
	override fun toPng() = TODO()


	override fun copyResize (width: Int64, height: Int64) = TODO()


}
