/*
 * Counts items, either all of them or those matching a predicate, by walking the collection with
 * forEach.
 */
package ic.struct.collection.ext.count

import ic.ifaces.hascount.HasCount
import ic.struct.collection.Collection

fun <Item> Collection<Item>.count(condition: (Item) -> Boolean): Long {
	var result = 0L
	forEach { if (condition(it)) result++ }
	return result
}

val <Item> Collection<Item>.count: Long get() {
	// A HasCount collection reports its count directly, so no iteration is needed.
	if (this is HasCount) return count
	var result = 0L
	forEach { result++ }
	return result
}
