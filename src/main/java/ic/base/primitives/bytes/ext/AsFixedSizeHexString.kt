/*
 * Prints the byte as unsigned lowercase hex, padded to two digits: -1 gives ff, 10 gives 0a.
 */
package ic.base.primitives.bytes.ext

internal inline val Byte.asFixedSizeHexString get() = this.toUByte().toString(radix = 16).run {
	if (length < 2) "0$this" else this
}
