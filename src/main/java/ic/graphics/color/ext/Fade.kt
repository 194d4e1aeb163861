/*
 * Scales only the alpha channel by opacity, and the Int form converts through an ARGB Color and
 * back.
 */
package ic.graphics.color.ext

import ic.graphics.color.Color

fun Color.fade(opacity: Float) = Color(
	red = red,
	green = green,
	blue = blue,
	alpha = alpha * opacity
)

fun Int.fade(opacity: Float): Int = Color.fromArgb(this).fade(opacity).toArgb()
