/*
 * Factory functions named like the type that build ConstantColor instances from doubles, a packed
 * ARGB value or three bytes.
 */
package ic.graphics.color

import ic.graphics.color.ext.fromArgb
import Float64
import Int64

fun Color (
	red   : Float64,
	green : Float64,
	blue  : Float64,
	alpha : Float64 = 1.0
) : Color = ConstantColor(red, green, blue, alpha)


/**
 * Only the low 32 bits are kept by toInt, so 0xFF00FF00L gives opaque green.
 */
fun Color (argb : Int64) : Color =
	Color.fromArgb(argb.toInt())


fun Color (
	red: Byte,
	green: Byte,
	blue: Byte
) : Color {

	// Masking with 0xFF reads each byte as unsigned, so (-1).toByte() gives 1.0, not a negative
	// value.
	return ConstantColor (
		red   = (red.toInt()   and 0xFF) / 255.0,
		green = (green.toInt() and 0xFF) / 255.0,
		blue  = (blue.toInt()  and 0xFF) / 255.0,
		alpha = 1.0
	)

}
