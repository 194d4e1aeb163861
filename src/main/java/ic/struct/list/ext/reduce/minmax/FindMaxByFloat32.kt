/*
 * Picks the item whose mapped Float is largest in a single pass and throws EmptyException for an
 * empty list; the wrapper rethrows that as RuntimeException.
 */
package ic.struct.list.ext.reduce.minmax

import ic.base.throwables.EmptyException
import ic.struct.list.List

@ic.base.annotations.Throws(EmptyException::class)
inline fun <Item: Any?>List<Item>.findMaxByFloat32OrThrowEmpty (itemToFloat32: (item: Item) -> Float): Item {
	var max = Float.NEGATIVE_INFINITY

	var result: Item? = null
	var hasItem = false

	val length = this.length
	var index = 0L
	while (index < length) {
		val item = get(index)
		// The first item seeds max and result, and later items replace them only when strictly
		// greater, so for values 2, 5, 5 the first 5 wins.
		if (hasItem) {
			val value = itemToFloat32(item)
			if (value > max) { result = item; max = value }
		}
		else {
			hasItem = true
			max = itemToFloat32(item)
			result = item
		}
		index++
	}

	// hasItem, not a null check, marks success, so a null item can still be returned.
	if (hasItem) return result as Item
	else throw EmptyException
}


@ic.base.annotations.Throws(EmptyException::class)
inline fun <Item: Any?>List<Item>.findMaxByFloat32 (itemToFloat32: (item: Item) -> Float): Item {
	try { return findMaxByFloat32OrThrowEmpty(itemToFloat32) }
	catch (e: EmptyException) {
		throw RuntimeException()
	}
}
