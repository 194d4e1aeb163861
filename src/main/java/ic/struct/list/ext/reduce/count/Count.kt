/*
 * Counts the items matching a predicate by visiting every index once; an empty list gives 0.
 */
package ic.struct.list.ext.reduce.count

import ic.struct.list.List

fun <Item: Any?> List<Item>.count (condition: (item: Item) -> Boolean): Long {
	var count: Long = 0

	val length = this.length
	var index = 0L
	while (index < length) {
		if (condition(get(index))) count++
		index++
	}

	return count
}
