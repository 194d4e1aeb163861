/*
 * Builds a FloatArray from a Long length, passing each index as Long.
 */
package ic.base.arrays

fun Float32Array(length: Long, initItem: (index: Long) -> Float): FloatArray {
    val length32 = length.toInt()
    return FloatArray(length32) { initItem(it.toLong()) }
}
