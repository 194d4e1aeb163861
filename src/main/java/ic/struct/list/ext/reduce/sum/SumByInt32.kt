/*
 * Sums the Int each item maps to; a Break ends the loop with the partial sum, and Int overflow
 * wraps.
 */
package ic.struct.list.ext.reduce.sum

import ic.base.escape.breakable.Break
import ic.struct.list.List

fun <Item> List<Item>.sumByInt32 (
		itemToInt32 : Item.() -> Int
) : Int {
	var sum = 0
	var i = 0L; val n = length; while (i < n) {
		try { sum += itemToInt32.invoke(get(i)) } catch (_: Break) { break }
		i++
	}
	return sum
}
