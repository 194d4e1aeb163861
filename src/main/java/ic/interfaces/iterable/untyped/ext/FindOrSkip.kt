/*
 * Runs the same early-stopping search as findOrThrowNotExists. A missing match becomes Skip, so a
 * convertItem lambda used in toCountableSet or toEditableCollection drops that item.
 */
package ic.interfaces.iterable.untyped.ext

import ic.base.throwables.NotExists
import ic.base.throwables.Skip
import ic.base.throwables.Break
import ic.interfaces.iterable.untyped.UntypedIterable

@Suppress("UNCHECKED_CAST")
fun <Item> UntypedIterable.findOrSkip (predicate: (Item) -> Boolean): Item = try {

	var isFound = false
	var foundItem: Item? = null

	forEach<Item> { item ->
		if (predicate(item)) {
			isFound = true
			foundItem = item
			Break.throwSelf()
		}
	}

	if (!isFound) throw NotExists.NOT_EXISTS

	foundItem as Item

} catch (exists: NotExists) { Skip.throwSelf() }
