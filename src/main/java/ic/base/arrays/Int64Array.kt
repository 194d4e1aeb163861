/*
 * Builds a LongArray from a Long length, passing each index as Long.
 */
package ic.base.arrays

fun Int64Array(length: Long, initItem: (index: Long) -> Long): LongArray {
    val length32 = length.toInt()
    return LongArray(length32) { initItem(it.toLong()) }
}
