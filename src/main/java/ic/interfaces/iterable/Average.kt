/*
 * Averages the Double values an iterable's items map to.
 */
package ic.interfaces.iterable

import ic.base.throwables.Empty
import ic.interfaces.iterable.ext.forEach

fun <Item> Iterable<Item>.averageByFloat64 (

	itemToFloat64: (Item) -> Double

) : Double {

	var sum: Double = 0.0
	var count : Int = 0

	forEach {
		count++
		sum += itemToFloat64(it)
	}
	// Empty input throws rather than returning NaN from 0.0 / 0.
	if (count == 0) throw Empty.Runtime("Iterable is empty")
	return sum / count
}
