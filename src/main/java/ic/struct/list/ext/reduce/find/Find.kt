/*
 * Linear searches that return the first item satisfying a condition. The variants differ only in
 * the no-match outcome: a NotExistsException, an unchecked RuntimeException, a caller-supplied
 * fallback, or null, which is built on the fallback variant.
 */
package ic.struct.list.ext.reduce.find

import ic.base.throwables.NotExistsException
import ic.struct.list.List

@ic.base.annotations.Throws(NotExistsException::class)
fun <Item: Any?> List<Item>.findOrThrow (condition: (item: Item) -> Boolean): Item {
	val length = this.length
	var index = 0L
	while (index < length) {
		val item = get(index)
		if (condition(item)) return item
		index++
	}
	throw NotExistsException
}


fun <Item: Any?> List<Item>.find (condition: (item: Item) -> Boolean): Item {
	try {
		val length = this.length
		var index = 0L
		while (index < length) {
			val item = get(index)
			if (condition(item)) return item
			index++
		}
		// Thrown locally so that the catch below turns the no-match case into a RuntimeException.
		throw NotExistsException
	} catch (e: NotExistsException) { throw RuntimeException() }
}


inline fun <Item: Any?> List<Item>.find (or: () -> Item, condition: (item: Item) -> Boolean): Item {
	try {
		val length = this.length
		var index = 0L
		while (index < length) {
			val item = get(index)
			if (condition(item)) return item
			index++
		}
		throw NotExistsException
	} catch (e: NotExistsException) { return or() }
}


inline fun <Item: Any?> List<Item>.findOrNull (condition: (item: Item) -> Boolean): Item? {
	// The fallback lambda returns non-locally from findOrNull, which works because both functions
	// are inline.
	return find(or = { return null }, condition = condition)
}
