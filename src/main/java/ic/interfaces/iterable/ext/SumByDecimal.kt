/*
 * Sums each item's BigDecimal starting from zero, so an empty iterable gives zero.
 */
package ic.interfaces.iterable.ext

import ic.base.throwables.Skip
import ic.interfaces.iterable.Iterable
import java.math.BigDecimal

inline fun <Item> Iterable<Item>.sumByBigDecimal (
	crossinline itemToDecimal: (Item) -> BigDecimal
): BigDecimal
= this.let { iterable ->

	var sum = BigDecimal.ZERO

	iterable.forEach { item ->
		sum = sum.add(
			try {
				itemToDecimal(item)
			} catch (skip: Skip) {
				// A Skip thrown by itemToDecimal leaves that item out of the sum.
				return@forEach
			}
		)
	}

	sum

}
