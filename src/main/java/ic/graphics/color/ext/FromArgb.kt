/*
 * Unpacks an ARGB integer into a ConstantColor whose components are divided by 255, with overloads
 * for Int64 and nullable input.
 */
package ic.graphics.color.ext

import ic.graphics.color.Color
import ic.graphics.color.ConstantColor
import Int32
import Int64

/**
 * Keeps only the low 32 bits of the Long.
 */
fun Color.Companion.fromArgb (argb: Int64) : Color =
	fromArgb(argb.toInt())

fun Color.Companion.fromArgb (argb: Int32?) : Color? {
	// A null argb yields null instead of a color.
	argb ?: return null
	return Color.fromArgb(argb)
}

/**
 * Each channel is shifted down and masked to 0..255; for example, 0x80FF0000 gives red 1.0, green
 * 0, blue 0, and alpha 128/255 ≈ 0.502.
 */
fun Color.Companion.fromArgb (argb: Int32) : Color = ConstantColor(
	red   = ((argb ushr 16) and 0xff) / 255.0,
	green = ((argb ushr 8)  and 0xff) / 255.0,
	blue  = (argb           and 0xff) / 255.0,
	alpha = ((argb ushr 24) and 0xff) / 255.0
)
