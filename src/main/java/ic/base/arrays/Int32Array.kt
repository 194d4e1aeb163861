/*
 * IntArray factories with a Long length narrowed by toInt, plus zero-filled and vararg forms.
 */
package ic.base.arrays

fun Int32Array(length: Long) = IntArray(length.toInt())

fun Int32Array(length: Long, initItem: (index: Long) -> Int): IntArray {
    val length32 = length.toInt()
    return IntArray(length32) { initItem(it.toLong()) }
}

fun Int32Array(vararg items: Int) = items
