package ic.struct.collection.ext.copy

import ic.struct.collection.Collection
import ic.struct.list.List
import ic.struct.list.fromjlist.ListFromJavaList

/**
 * Copies the items into a new list sorted in their natural order; the copy is independent of the
 * source.
 */
fun <Item : Comparable<Item>> Collection<Item>.copySortToList () : List<Item> {
	return ListFromJavaList(copyToKotlinMutableList().apply { sort() })
}
