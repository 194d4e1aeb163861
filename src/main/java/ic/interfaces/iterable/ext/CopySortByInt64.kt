/*
 * Sorts the receiver's items in ascending order of a Long key and returns them as a List.
 */
package ic.interfaces.iterable.ext

import ic.interfaces.iterable.Iterable
import ic.struct.list.List
import ic.struct.list.fromjlist.ListFromJavaList

fun <Item> Iterable<Item>.copySortByInt64(itemToInt64: (Item) -> Long): List<Item> {

    val list = toJavaList()
    if (list.size > 1) {
        // This sort is stable, so items with equal keys keep their iteration order, and the key
        // function runs on each comparison rather than once per item.
        java.util.Collections.sort(list) { item1, item2 ->
            compareValues(itemToInt64(item1), itemToInt64(item2))
        }
    }
    return ListFromJavaList(list)
}
