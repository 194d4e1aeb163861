package ic.base.jserializable

import java.io.ByteArrayOutputStream
import java.io.ObjectOutputStream
import java.io.Serializable

/**
 * The object's Java serialization bytes, as ObjectOutputStream writes them.
 */
fun Serializable.serializeJavaSerializableToByteArray () : ByteArray {
	val byteArrayOutputStream = ByteArrayOutputStream()
	ObjectOutputStream(byteArrayOutputStream).use { it.writeObject(this) }
	return byteArrayOutputStream.toByteArray()
}
