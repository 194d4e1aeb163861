/*
 * Tests the items from index from up to, but not including, to. It returns true at the first
 * match, and false when nothing matches or the range is empty.
 */
package ic.struct.list.ext

import ic.struct.list.List

fun <Item> List<out Item>.atLeastOneInRange (
		from: Int,
		to: Int,
		predicate: (Item) -> Boolean
) : Boolean {
	for (i in from until to) {
		if (predicate(get(i.toLong()))) return true
	}
	return false
}
