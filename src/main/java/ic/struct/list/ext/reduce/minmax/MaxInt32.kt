/*
 * Returns the largest Int that itemToInt32 yields, calling it once per item, or throws
 * EmptyException when the list is empty; maxInt32 rethrows that as RuntimeException.
 */
package ic.struct.list.ext.reduce.minmax

import ic.base.throwables.EmptyException
import ic.struct.list.List

@ic.base.annotations.Throws(EmptyException::class)
inline fun <Item: Any?>List<Item>.maxInt32OrThrowEmpty (itemToInt32: (item: Item) -> Int): Int {
	// This value is only a placeholder because the first item always overwrites it, so a list
	// whose items all map to -7 returns -7.
	var max = Int.MIN_VALUE

	var hasItem = false

	val length = this.length
	var index = 0L
	while (index < length) {
		val item = get(index)
		if (hasItem) {
			val value = itemToInt32(item)
			if (value > max) max = value
		}
		else {
			hasItem = true
			max = itemToInt32(item)
		}
		index++
	}

	if (hasItem) return max
	else throw EmptyException
}


@ic.base.annotations.Throws(EmptyException::class)
inline fun <Item: Any?>List<Item>.maxInt32 (itemToInt32: (item: Item) -> Int): Int {
	try { return maxInt32OrThrowEmpty(itemToInt32) }
	catch (e: EmptyException) {
		throw RuntimeException()
	}
}
