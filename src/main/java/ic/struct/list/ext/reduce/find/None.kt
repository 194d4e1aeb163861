package ic.struct.list.ext.reduce.find

import ic.struct.list.List

/**
 * Stops at the first match; an empty list yields true.
 */
fun <Item: Any?> List<Item>.none (condition: (item: Item) -> Boolean): Boolean {
	val length = this.length
	var index = 0L
	while (index < length) {
		if (condition(get(index))) return false
		index++
	}
	return true
}
