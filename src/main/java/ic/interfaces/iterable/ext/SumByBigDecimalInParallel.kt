/*
 * Turns each item into a task that computes its BigDecimal and runs the tasks with runInParallel,
 * then adds the results one by one, starting from zero.
 */
package ic.interfaces.iterable.ext

import ic.interfaces.iterable.Iterable
import ic.parallel.funs.runInParallel
import java.math.BigDecimal

inline fun <Item> Iterable<Item>.sumByBigDecimalInParallel (
	crossinline getBigDecimal: (Item) -> BigDecimal
): BigDecimal {

	val iteratorOfBigDecimals = (
		copyConvert { item ->
			{ item.let(getBigDecimal) }
		}
	)
		.runInParallel()

	var result = BigDecimal.ZERO

	iteratorOfBigDecimals.forEach { decimal ->
		result = result.add(decimal)
	}

	return result

}
