/*
 * Returns the first item of an untyped iterable that matches the predicate, or throws
 * NotExists.Runtime when no item does.
 */
package ic.interfaces.iterable.untyped

import ic.base.throwables.Break
import ic.base.throwables.NotExists

import kotlin.jvm.internal.Ref

inline fun <Item : Any?> UntypedIterable.find(
		crossinline predicate: (item: Item) -> Boolean
): Item {
	try {
		// isFound is kept apart from resultItem because the matching item may itself be null.
		val isFound = Ref.BooleanRef()
		val resultItem = Ref.ObjectRef<Item>()
		forEach { item: Item ->
			if (predicate(item)) {
				isFound.element = true
				resultItem.element = item
				throw Break
			}
		}
		if (isFound.element) {
			return resultItem.element
		} else {
			throw NotExists.NOT_EXISTS
		}
	} catch (notExists: NotExists) {
		throw NotExists.Runtime(notExists)
	}
}
