/*
 * Returns true as soon as one item satisfies the condition, scanning indexes upward from 0; an
 * empty list yields false.
 */
package ic.struct.list.ext.reduce.find

import ic.struct.list.List

/**
 * # This function uses short-circuit reduce strategy
 */
fun <Item: Any?> List<Item>.atLeastOne (condition: (item: Item) -> Boolean): Boolean {
	val length = this.length
	var index = 0L
	while (index < length) {
		if (condition(get(index))) return true
		index++
	}
	return false
}
