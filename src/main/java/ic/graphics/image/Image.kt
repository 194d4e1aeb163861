/*
 * Raster image abstraction that offers size, per-pixel ARGB reads, JPEG or PNG encoding, and
 * resized copies.
 */
package ic.graphics.image

import ic.stream.sequence.ByteSequence
import Int32
import Int64

interface Image {
	
	val width  : Int64
	val height : Int64

	fun getPixelColorArgb (x: Int64, y: Int64): Int32
	
	fun toJpeg (): ByteSequence
	fun toPng  (): ByteSequence

	fun copyResize (width: Int64, height: Int64) : Image


	/**
	 * The empty companion lets extension functions be declared on Image.Companion.
	 */
	companion object
	
}
