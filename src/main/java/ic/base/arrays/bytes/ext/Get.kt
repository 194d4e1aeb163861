/*
 * Reads a byte by Long index, narrowed with toInt before indexing.
 */
package ic.base.arrays.bytes.ext

fun ByteArray.get(index: Long) = this[index.toInt()]
