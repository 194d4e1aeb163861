/*
 * Lambda-taking forms of replaceOneOrThrowNotExists: predicate and replacer are wrapped in
 * Condition1 and Getter1 and passed to that overload, and replaceOne turns the checked NotExists
 * into an unchecked NotExists.Runtime wrapping it.
 */
package ic.struct.collection.editable.ext

import ic.base.throwables.NotExists
import ic.interfaces.condition.Condition1
import ic.interfaces.getter.getter1.Getter1
import ic.struct.collection.editable.EditableCollection

@Throws(NotExists::class)
fun <Item> EditableCollection<Item>.replaceOneOrThrowNotExists(
	predicate: (item: Item) -> Boolean,
	replacer: (item: Item) -> Item
) { replaceOneOrThrowNotExists(Condition1(predicate), Getter1(replacer)) }


fun <Item> EditableCollection<Item>.replaceOne(
	predicate: (item: Item) -> Boolean,
	replacer: (item: Item) -> Item
) {
	try {
		replaceOneOrThrowNotExists(predicate, replacer)
	}
	catch (exists: NotExists) { throw NotExists.Runtime(exists) }
}
