/*
 * Bounds-tolerant item lookups built on getOrThrowIndexOutOfBounds. An out-of-range index returns
 * the fallback from or, or null in the getOrNull forms.
 */
package ic.struct.list.ext

import ic.base.throwables.IndexOutOfBoundsException
import ic.struct.list.List

inline operator fun <Item> List<out Item>.get (index: Long, or: () -> Item) : Item {
    try {
        return getOrThrowIndexOutOfBounds(index)
    } catch (ignore: IndexOutOfBoundsException) {
        return or()
    }
}

fun <Item : Any> List<out Item>.getOrNull (index: Long) : Item? { try {
    return getOrThrowIndexOutOfBounds(index)
} catch (ignore: IndexOutOfBoundsException) {
    return null
} }


fun <Item> List<out Item>.getOrNull (index: Int) : Item? { try {
    return getOrThrowIndexOutOfBounds(index.toLong())
} catch (ignore: IndexOutOfBoundsException) {
    return null
} }

/**
 * A null index is treated like an out-of-range one: it returns null without reading the list.
 */
fun <Item> List<out Item>.getOrNull (index: Long?) : Item? {
    if (index != null) try {
        return getOrThrowIndexOutOfBounds(index)
    } catch (ignore: IndexOutOfBoundsException) {
        return null
    } else return null
}
