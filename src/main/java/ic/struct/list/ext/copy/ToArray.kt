/*
 * Converts a list to a Kotlin array: a generic reified version gives Array<Item>, and overloads
 * for Int, Long, Float and Double give primitive arrays.
 */
package ic.struct.list.ext.copy

import ic.struct.list.List

@Suppress("UNCHECKED_CAST")
inline fun <reified Item> List<Item>.toArray(): Array<Item> {
    // Array sizes are Int, so the Long length is narrowed.
    return arrayOfNulls<Item>(this.length.toInt()).apply {
        for (index in indices) {
            this[index] = this@toArray[index.toLong()]
        }
    } as Array<Item>
}

/**
 * Chosen over the generic version for Int lists; each value is unboxed into the IntArray.
 */
fun List<Int>.toArray(): IntArray {
    return IntArray(length.toInt()).apply {
        for (index in indices) {
            this[index] = this@toArray[index.toLong()]
        }
    }
}

fun List<Long>.toArray(): LongArray {
    return LongArray(length.toInt()).apply {
        for (index in indices) {
            this[index] = this@toArray[index.toLong()]
        }
    }
}

fun List<Float>.toArray(): FloatArray {
    return FloatArray(length.toInt()).apply {
        for (index in indices) {
            this[index] = this@toArray[index.toLong()]
        }
    }
}

fun List<Double>.toArray(): DoubleArray {
    return DoubleArray(length.toInt()).apply {
        for (index in indices) {
            this[index] = this@toArray[index.toLong()]
        }
    }
}
