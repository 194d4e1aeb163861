/*
 * Splits a Long into 8 bytes, most significant first, by unsigned shifts with each result
 * truncated to a Byte; 0x0102L gives six zeros, then 1 and 2.
 */
package ic.base.primitives.long_

internal fun Long.toByteArray (): ByteArray = byteArrayOf(
	this.ushr(56).toByte(), this.ushr(48).toByte(), this.ushr(40).toByte(), this.ushr(32).toByte(),
	this.ushr(24).toByte(), this.ushr(16).toByte(), this.ushr(8).toByte(), this.toByte()
)

/**
 * Big-endian too, in 4 bytes: 0x0102 gives [0,0,1,2].
 */
internal fun Int.toByteArray (): ByteArray = byteArrayOf(
	this.ushr(24).toByte(), this.ushr(16).toByte(), this.ushr(8).toByte(), this.toByte()
)
