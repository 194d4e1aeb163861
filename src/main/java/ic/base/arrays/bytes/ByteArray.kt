/*
 * ByteArray factories; the no-argument form returns one shared empty array, and the Int vararg
 * form keeps each value's low eight bits.
 */
package ic.base.arrays.bytes

fun ByteArray() = emptyByteArray

fun ByteArray(length: Int) = kotlin.ByteArray(length)

fun ByteArray(length: Long) = kotlin.ByteArray(length.toInt())

fun ByteArray(length: Int, generateItem: (index: Int) -> Byte): ByteArray {
    val byteArray = kotlin.ByteArray(length)
    for (i in 0 until length) {
        byteArray[i] = generateItem(i)
    }
    return byteArray
}

fun ByteArray(vararg items: Int): ByteArray {
    // For example 300 becomes 44, and 255 becomes -1.
    return kotlin.ByteArray(items.size) { index -> items[index].toByte() }
}

fun ByteArray(vararg items: Byte) = items

private val emptyByteArray = kotlin.ByteArray(0)
