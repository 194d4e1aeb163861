package ic.struct.list.editable.ext

import ic.base.throwables.NotExistsException
import ic.struct.array.ext.set
import ic.struct.list.editable.EditableList

/**
 * Replaces the first element that matches [predicate]
 * with the one that's result of applying [replace] on it
 * or throws [NotExistsException].
 *
 * o(n)
 */
@Throws(NotExistsException::class)
inline fun <Item> EditableList<Item>.replaceOneOrThrowNotExists(predicate : (Item) -> Boolean, replace : (Item) -> Item) {

	for (index in 0 until length) {

		// Each element is read once, and both predicate and replace get that same value.
		val oldItem = this[index]

		if (predicate(oldItem)) {
			val newItem = replace(oldItem)
			// Only the first match is replaced. Later matching elements stay as they were.
			this[index] = newItem
			return
		} else {
			continue
		}

	}

	// Thrown without calling predicate when the list is empty.
	throw NotExistsException

}

/**
 * Replaces the first element that matches [predicate]
 * with the one that's result of applying [replace] on it
 * or throws [RuntimeException].
 *
 * o(n)
 */
@Throws(NotExistsException::class)
inline fun <Item> EditableList<Item>.replaceOne(predicate : (Item) -> Boolean, replace : (Item) -> Item) {

	try {
		replaceOneOrThrowNotExists(predicate, replace)
	} catch (e : NotExistsException) {
		// The NotExistsException is not attached as the cause.
		throw RuntimeException()
	}

}

/**
 * Replaces the first element that matches [predicate]
 * with the one that's result of applying [replace] on it
 * if it exists.
 *
 * o(n)
 */
inline fun <Item> EditableList<Item>.replaceOneIfExists(predicate : (Item) -> Boolean, replace : (Item) -> Item) {

	// With no match the list is left unchanged. Exceptions from predicate or replace other than
	// NotExistsException still propagate.
	try {
		replaceOneOrThrowNotExists(predicate, replace)
	} catch (e : NotExistsException) { }

}
