package ic.struct.list.editable.ext

import ic.base.throwables.NotExistsException
import ic.struct.list.editable.EditableList

/**
 * Removes the first element that matches [predicate] or throws [NotExistsException].
 */
@Throws(NotExistsException::class)
inline fun <Item> EditableList<Item>.removeOneOrThrowNotExists(predicate : (Item) -> Boolean) {

	for (index in 0 until length) {
		if (predicate(this[index])) {
			// Returns right after removing, so elements shifted by remove are never visited.
			this.remove(index)
			return
		}
	}

	// Also reached on an empty list, where predicate is never called.
	throw NotExistsException

}

/**
 * Removes the first element that matches [predicate] or throws [RuntimeException].
 */
inline fun <Item> EditableList<Item>.removeOne(predicate : (Item) -> Boolean) {

	try {
		removeOneOrThrowNotExists(predicate)
	} catch (e: NotExistsException) {
		// The NotExistsException is not attached as the cause.
		throw RuntimeException()
	}

}

/**
 * Removes the first element that matches [predicate] if it exists.
 */
inline fun <Item> EditableList<Item>.removeOneIfExists(predicate : (Item) -> Boolean) {

	// With no match, including an empty list, the list is left unchanged.
	try {
		removeOneOrThrowNotExists(predicate)
	} catch (e: NotExistsException) { }

}
