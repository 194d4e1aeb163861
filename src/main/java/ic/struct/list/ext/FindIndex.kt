/*
 * Finds the index of the first item matching a predicate. The throwing version signals no match
 * with NotExistsException, and findIndexOrNull turns that into null.
 */
package ic.struct.list.ext

import ic.base.escape.breakable.Break
import ic.base.throwables.NotExistsException
import ic.struct.list.List

@Throws(NotExistsException::class)

inline fun <Item> List<out Item>.findIndexOrThrowNotExists (predicate: (Item) -> Boolean) : Long {
	for (i in 0 until length) {
		// A Break thrown from the predicate ends the search
		try {
			if (predicate(get(i))) return i
		} catch (ignore: Break) { break }
	}
	// This line is reached both when no item matches and when the predicate throws Break.
	throw NotExistsException
}

fun <Item> List<out Item>.findIndexOrNull (predicate: (Item) -> Boolean) : Long? {
	try {
		return findIndexOrThrowNotExists(predicate)
	} catch (ignore: NotExistsException) {
		return null
	}
}
