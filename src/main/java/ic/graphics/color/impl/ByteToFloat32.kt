/*
 * Maps 0..255 to 0..1, reading a Byte as unsigned, so -1 gives 1.0.
 */
package ic.graphics.color.impl

import ic.base.primitives.bytes.Unsigned

fun byteToFloat32(b: Byte): Float = Unsigned.unsignedByteToInt32(b) / 255f

fun byteToFloat32(i: Int): Float = i / 255f
