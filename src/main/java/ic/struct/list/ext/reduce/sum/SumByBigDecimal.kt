/*
 * Adds the BigDecimal each item maps to, in index order and starting from zero; a Break thrown
 * while mapping stops the loop and returns the partial sum.
 */
package ic.struct.list.ext.reduce.sum

import ic.base.escape.breakable.Break
import ic.struct.list.List
import java.math.BigDecimal

/**
 * Breakable
 */
fun <Item> List<Item>.sumByBigDecimal (
		itemToBigDecimal: (Item) -> BigDecimal
) : BigDecimal {
	var sum = BigDecimal.ZERO
	var i = 0L; val n = length; while (i < n) {
		try {
			val d = itemToBigDecimal(get(i))
			sum = sum.add(d)
		} catch (_: Break) { break }
		i++
	}
	return sum
}
