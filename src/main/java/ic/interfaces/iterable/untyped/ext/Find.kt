/*
 * Finds the first item matching a predicate. The search stops early by throwing Break inside
 * forEach. findOrNull turns NotExists into null.
 */
package ic.interfaces.iterable.untyped.ext

import ic.base.throwables.Break
import ic.base.throwables.NotExists
import ic.interfaces.iterable.untyped.UntypedIterable

@Suppress("UNCHECKED_CAST")
@Throws(NotExists::class)
fun <Item> UntypedIterable.findOrThrowNotExists (predicate: (Item) -> Boolean): Item {

	// This flag records the hit on its own, because a matching item may itself be null.
	var isFound = false
	var foundItem: Item? = null

	forEach<Item> { item -> if (predicate(item)) {
		isFound = true
		foundItem = item
		Break.throwSelf()
	}}

	if (!isFound) throw NotExists.NOT_EXISTS

	return foundItem as Item
}

fun <Item> UntypedIterable.findOrNull (predicate: (Item) -> Boolean): Item? = try {
	findOrThrowNotExists(predicate)
} catch (exists: NotExists) { null }
