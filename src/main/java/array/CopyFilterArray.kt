/*
 * Returns a new array holding the items that pass the predicate, kept in their original order.
 */
package array

inline fun <reified Item> Array<Item>.copyFilter(predicate: (Item) -> Boolean): Array<Item> {
    val list = mutableListOf<Item>()
    for (item in this) if (predicate(item)) list.add(item)
    return list.toTypedArray()
}
