/*
 * Picks the item whose mapped Float is smallest in one pass; an empty list throws EmptyException,
 * and findMin rethrows that as RuntimeException.
 */
package ic.struct.list.ext.reduce.minmax

import ic.base.throwables.EmptyException
import ic.struct.list.List

@ic.base.annotations.Throws(EmptyException::class)
inline fun <Item: Any?>List<Item>.findMinOrThrowEmpty (itemToFloat32: (item: Item) -> Float): Item {
	var min = Float.POSITIVE_INFINITY

	var result: Item? = null
	var hasItem = false

	val length = this.length
	var index = 0L
	while (index < length) {
		val item = get(index)
		if (hasItem) {
			val value = itemToFloat32(item)
			// Because the comparison is strict, ties keep the earlier item, and a NaN value never
			// replaces the current minimum. A NaN produced by the first item stays the result.
			if (value < min) { result = item; min = value }
		}
		else {
			hasItem = true
			min = itemToFloat32(item)
			result = item
		}
		index++
	}

	// hasItem decides success, so a null item is still returned.
	if (hasItem) return result as Item
	else throw EmptyException
}


@ic.base.annotations.Throws(EmptyException::class)
inline fun <Item: Any?>List<Item>.findMin (itemToFloat32: (item: Item) -> Float): Item {
	try { return findMinOrThrowEmpty(itemToFloat32) }
	catch (e: EmptyException) {
		throw RuntimeException()
	}
}
