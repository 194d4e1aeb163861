/*
 * Lambda-taking forms of removeOneOrThrowNotExists: each wraps the predicate in a Condition1 and
 * delegates to that overload, then passes NotExists on, turns it into an unchecked
 * NotExists.Runtime, or ignores it.
 */
package ic.struct.collection.editable.ext

import ic.base.throwables.NotExists
import ic.interfaces.condition.Condition1
import ic.struct.collection.editable.EditableCollection

@Throws(NotExists::class)
fun <Item> EditableCollection<Item>.removeOneOrThrowNotExists(
	predicate: (item: Item) -> Boolean
) { removeOneOrThrowNotExists(Condition1(predicate)) }


fun <Item> EditableCollection<Item>.removeOne(predicate: (item: Item) -> Boolean) {
	try {
		// If no item matches, the NotExists is rethrown wrapped in a NotExists.Runtime.
		removeOneOrThrowNotExists(predicate)
	}
	catch (exists: NotExists) { throw NotExists.Runtime(exists) }
}


/**
 * Does nothing when the delegate throws NotExists, but any other throwable still propagates.
 */
fun <Item> EditableCollection<Item>.removeOneIfExists(predicate: (item: Item) -> Boolean) {
	try {
		removeOneOrThrowNotExists(predicate)
	}
	catch (exists: NotExists) {}
}
