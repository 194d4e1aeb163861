/*
 * Binary search of the sorted list by compareItems: a match at index i returns 2i+1, otherwise
 * twice the insertion point, so the parity of the result tells presence.
 */
package ic.struct.order.set.default_.impl

import ic.struct.order.set.default_.DefaultOrderedEditableSet

internal fun <Item : Any> DefaultOrderedEditableSet<Item>.findIndexAndHasItem(target: Item): Long {
	var intervalLength = list.length
	var intervalOffset = 0L
	while (true) {
		if (intervalLength < 0) throw Error("intervalLength == $intervalLength")
		// E.g. a target above both items of a length-2 list ends with offset 2 and returns 4.
		if (intervalLength == 0L) return intervalOffset * 2
		val index = intervalOffset + intervalLength / 2
		val comparison = compareItems(target, list[index])
		if (comparison >= 0) {
			if (comparison == 0) return index * 2 + 1
			intervalLength -= index + 1 - intervalOffset
			intervalOffset = index + 1
		} else intervalLength = index - intervalOffset
	}
}
