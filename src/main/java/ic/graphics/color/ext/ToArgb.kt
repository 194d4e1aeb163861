/*
 * Packs four 0..1 components into one ARGB Int32, with 8 bits per channel and alpha in the top
 * byte.
 */
package ic.graphics.color.ext

import ic.graphics.color.Color
import Float64
import Int32

/**
 * Each component is multiplied by 255, truncated, clamped to 0..255 and shifted into place; for
 * example, red, green and blue 0.5 with alpha 1.0 give 0xFF7F7F7F.
 */
fun Color.Companion.toArgb (
	red   : Float64,
	green : Float64,
	blue  : Float64,
	alpha : Float64 = 0.0
) : Int32 = ((alpha * 255).toInt().let {
	if (it < 0) 0 else if (it > 255) 255 else it
} shl 24) or (
	(red * 255).toInt().let { if (it < 0) 0 else if (it > 255) 255 else it } shl 16
) or (
	(green * 255).toInt().let { if (it < 0) 0 else if (it > 255) 255 else it } shl 8
) or (
	(blue * 255).toInt().let  { if (it < 0) 0 else if (it > 255) 255 else it }
)
