/*
 * Copies iterables into new lists; copyRemoveDuplicates keeps an item only if equals matches none
 * already kept, so first occurrences win.
 */
package iterable

fun <Item> Iterable<Item>.copyRemoveDuplicates (
	equals: (Item, Item) -> Boolean = { a, b -> a == b }
) : List<Item> {
	val new = mutableListOf<Item>()
	this.forEach { item ->
		if (new.none { equals(it, item) }) new += item
	}
	return new
}

fun <Item> Iterable<Item>.copyToList () : List<Item> {
	val new = mutableListOf<Item>()
	this.forEach { new.add(it) }
	return new
}
