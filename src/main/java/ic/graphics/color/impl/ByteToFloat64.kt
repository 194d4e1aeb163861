/*
 * Converts an 8-bit channel value into a 0..1 double.
 */
package ic.graphics.color.impl

import Float64
import Int32

fun byteToFloat64 (value: Byte) : Float64 {
	// The mask makes negative bytes count as 128..255.
	return (value.toInt() and 0xFF) / 255.0
}


fun byteToFloat64 (value: Int32) : Float64 {
	// No masking or clamping is done, so values outside 0..255 map outside 0..1.
	return value / 255.0
}
