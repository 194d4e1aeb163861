/*
 * Array factories taking Long lengths or varargs; Long lengths are narrowed with toInt, so values
 * beyond Int range wrap.
 */
package ic.base.arrays

/**
 * Every element starts as null.
 */
inline fun <reified Item : Any> Array(length: Int) = arrayOfNulls<Item>(length)

inline fun <reified Item : Any> Array(length: Long, crossinline initItem: (index: Long) -> Item): Array<Item> {
    val length32 = length.toInt()
    val array = Array<Item>(length32) { initItem(it.toLong()) }
    return array
}

inline fun <reified Item : Any> Array(length: Long) = arrayOfNulls<Item>(length.toInt())

fun <Item> Array(vararg items: Item) = items
