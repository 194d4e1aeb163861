/*
 * Builds a DoubleArray from a Long length, passing each index as Long.
 */
package ic.base.arrays

fun Float64Array(length: Long, initItem: (index: Long) -> Double): DoubleArray {
    val length32 = length.toInt()
    return DoubleArray(length32) { initItem(it.toLong()) }
}
