/*
 * Adapts a flat array of three-component double vectors to the Image interface by turning each
 * entry into a Color after dividing every component by divideBy. The companion factories build
 * anonymous subclasses that capture the size, array and divisor. getPixelColorArgb goes through
 * getPixelColor to produce the packed ARGB int.
 */
package ic.graphics.image.frompixelsfloat64vector3array

import ic.base.vectors.float64vector3.Float64Vector3
import ic.base.vectors.int32vector2.Int32Vector2
import ic.graphics.color.Color
import ic.graphics.color.ext.toArgb
import ic.graphics.image.Image
import ic.stream.sequence.ByteSequence
import Int64

abstract class ImageFromPixelsFloat64Vector3Array: Image {

	/**
	 * Defaults to 1, so components pass through unscaled; with divideBy 3 a component of 6.0
	 * becomes 2.0.
	 */
	protected open val divideBy: Int get() = 1
	/**
	 * Row-major, expected to hold width × height entries, one per pixel.
	 */
	protected abstract val array: Array<Float64Vector3>



	companion object {

		@JvmStatic
		fun ImageFromPixelsFloat64Vector3Array(
				size: Int32Vector2, array: Array<Float64Vector3>, divideBy: Int
		): ImageFromPixelsFloat64Vector3Array {
			return object : ImageFromPixelsFloat64Vector3Array() {
				override val divideBy = divideBy
				override val array = array
				val size = size
				override val width get() = size.x.toLong()
				override val height get() = size.y.toLong()
			}
		}

		// Narrows the Long divisor with toInt before delegating to the Int overload.
		@JvmStatic
		fun ImageFromPixelsFloat64Vector3Array(
				size: Int32Vector2, array: Array<Float64Vector3>, divideBy: Long
		) = ImageFromPixelsFloat64Vector3Array(size, array, divideBy.toInt())

	}



	fun getPixelColor(x: Int64, y: Int64): Color {
		// Indexes row-major as y·width + x; with width 10, pixel (3, 2) reads entry 23. The index
		// is computed in Int64 and then narrowed to Int.
		val float64Vector3: Float64Vector3 = array[(y * width + x).toInt()]
		return Color(
				float64Vector3.x / divideBy,
				float64Vector3.y / divideBy,
				float64Vector3.z / divideBy
		)
	}

	override fun getPixelColorArgb(x: Int64, y: Int64): Int {
		val pixelColor = getPixelColor(x, y)
		return Color.toArgb(pixelColor.red, pixelColor.green, pixelColor.blue, pixelColor.alpha)
	}

	override fun toJpeg(): ByteSequence = TODO("Not yet implemented")

	override fun toPng(): ByteSequence = TODO("Not yet implemented")

	override fun copyResize(width: Int64, height: Int64): Image = TODO("Not yet implemented")

}
