/*
 * Concatenates each byte's asFixedSizeHexString in index order; an empty array gives an empty
 * string.
 */
package ic.base.arrays.ext

import ic.base.primitives.bytes.ext.asFixedSizeHexString

fun ByteArray.toFixedSizeHexString(): String {
	val strBuilder = StringBuilder()
	for (i in indices) { strBuilder.append(this[i].asFixedSizeHexString) }
	return strBuilder.toString()
}
