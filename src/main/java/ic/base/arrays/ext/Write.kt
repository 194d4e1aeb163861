/*
 * Copies bytes into this array from startIndex; if they don't fit, copyInto throws
 * IndexOutOfBoundsException.
 */
package ic.base.arrays.ext

fun ByteArray.write (startIndex: Int, bytes: ByteArray) {
	bytes.copyInto(
		destination = this,
		destinationOffset = startIndex
	)
}
