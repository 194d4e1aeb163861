/*
 * Image backed by a flat IntArray of ARGB pixels stored row by row, with size given separately.
 */
package ic.graphics.image

import ic.stream.sequence.ByteSequence
import Int32
import Int64

class ImageFromArgbPixelsArray (
	override val width  : Int64,
	override val height : Int64,
	private val argbPixelsArray : IntArray
) : Image {
	
	/**
	 * The index is row-major, so with width 4, x = 1 and y = 2 read element 9.
	 */
	override fun getPixelColorArgb (x: Int64, y: Int64) : Int32 =
		argbPixelsArray[(width * y + x).toInt()]
	
	
	override fun toJpeg () : ByteSequence {
		TODO("Not yet implemented")
	}
	
	override fun toPng () : ByteSequence {
		TODO("Not yet implemented")
	}
	
	override fun copyResize (width: Int64, height: Int64) : Image {
		TODO("Not yet implemented")
	}
	
	
}
