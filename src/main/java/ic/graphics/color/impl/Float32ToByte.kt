/*
 * Truncates f*255 to an Int clamped to 0..255, so 0.5 gives 127.
 */
package ic.graphics.color.impl

fun float32ToByte(f: Float): Int {
	val i = (f * 255).toInt()
	return when {
		i < 0 -> 0
		i > 255 -> 255
		else -> i
	}
}
