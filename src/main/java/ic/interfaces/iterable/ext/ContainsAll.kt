package ic.interfaces.iterable.ext

import ic.base.throwables.Break
import ic.interfaces.iterable.Iterable

// True if every item of items has a matching item in this iterable.
fun <Item> Iterable<Item>.containsAll (
	items: Iterable<Item>,
	areSame: (Item, Item) -> Boolean = { a, b -> a == b }
): Boolean {
	var result = true
	// Empty items gives true, and duplicates in items may all match the same item here.
	items.forEach { item ->
		if (this.none { areSame(it, item) }) {
			result = false
			throw Break
		}
	}
	return result
}
