/*
 * Factory functions named like the EditableSet interface, each building a DefaultEditableSet and
 * passing any given items to addIfNotExists.
 */
package ic.struct.set.editable

import ic.base.escape.breakable.Break
import ic.struct.set.editable.default_.DefaultEditableSet

fun <Item> EditableSet () : EditableSet<Item> = DefaultEditableSet()

fun <Item> EditableSet (iterable: Iterable<Item>) : EditableSet<Item> {
	val set : EditableSet<Item> = DefaultEditableSet()
	for (item in iterable) set.addIfNotExists(item)
	return set
}

fun <Item> EditableSet (vararg items: Item) : EditableSet<Item> {
	val set : EditableSet<Item> = DefaultEditableSet()
	for (item in items) {
		// A Break stops adding the remaining varargs, yet the partly filled set is still returned.
		try {
			set.addIfNotExists(item)
		} catch (b: Break) {
			break
		}
	}
	return set
}
