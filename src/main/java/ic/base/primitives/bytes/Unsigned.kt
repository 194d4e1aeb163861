package ic.base.primitives.bytes

/**
 * Conversions between signed JVM bytes and the unsigned values 0..255 they carry.
 */
object Unsigned {

	@JvmStatic fun unsignedByteToInt32 (byte: Byte) : Int = byte.toInt() and 0xFF

	@JvmStatic fun unsignedInt8ToInt32 (byte: Byte) : Int = byte.toInt() and 0xFF

	@JvmStatic fun unsignedInt8ToInt16 (byte: Byte) : Short = (byte.toInt() and 0xFF).toShort()

	/** The low 8 bits of a value 0..255, as a byte: 255 gives -1. */
	@JvmStatic fun unsignedInt32ToByte (int: Int) : Byte = int.toByte()

}
