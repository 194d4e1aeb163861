/*
 * Wraps the given array without copying, so iterators see later changes to it.
 */
package ic.stream.sequence.frombytearray

fun ByteSequenceFromByteArray(byteArray: ByteArray) : ByteSequenceFromByteArray = object : ByteSequenceFromByteArray() {
    override val byteArray get() = byteArray
}
