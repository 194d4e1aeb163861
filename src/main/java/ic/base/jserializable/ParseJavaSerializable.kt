package ic.base.jserializable

import java.io.ByteArrayInputStream
import java.io.ObjectInputStream

/**
 * Reads back an object from the bytes serializeJavaSerializableToByteArray wrote.
 */
fun parseJavaSerializable (byteArray: ByteArray) : Any? {
	return ObjectInputStream(ByteArrayInputStream(byteArray)).use { it.readObject() }
}
