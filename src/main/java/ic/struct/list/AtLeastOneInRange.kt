/*
 * Returns true at the first index from until to (end exclusive) whose item matches predicate; an
 * empty range gives false.
 */
package ic.struct.list

fun <Item> List<Item>.atLeastOneInRange(
	from: Int,
	to: Int,
	predicate: (item: Item) -> Boolean
) : Boolean {

	for (index in from until to) {
		val item = get(index = index)
		if (predicate(item)) return true
	}
	return false
}
