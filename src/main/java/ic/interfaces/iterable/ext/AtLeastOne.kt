/*
 * Short-circuit predicate tests: each one walks the items with forEach, sets isFound on the first
 * deciding item and throws Break to stop there.
 */
package ic.interfaces.iterable.ext

import ic.base.throwables.Break
import ic.interfaces.iterable.Iterable

inline fun <Item> Iterable<Item>.atLeastOne (crossinline predicate: (Item) -> Boolean): Boolean {
	var isFound = false
	forEach {
		if (predicate(it)) {
			isFound = true
			throw Break
		}
	}
	return isFound
}


inline fun <Item> Iterable<Item>.none (crossinline predicate: (Item) -> Boolean): Boolean {
	var isFound = false
	forEach {
		if (predicate(it)) {
			isFound = true
			throw Break
		}
	}
	return !isFound
}


/**
 * Here the deciding item is one that fails the predicate, so an empty iterable gives true, as it
 * does for none, while atLeastOne gives false.
 */
inline fun <Item> Iterable<Item>.all (crossinline predicate: (Item) -> Boolean): Boolean {
	var isFound = false
	forEach {
		if (!predicate(it)) {
			isFound = true
			throw Break
		}
	}
	return !isFound
}
