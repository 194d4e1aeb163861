/*
 * Both functions turn each item into a task, run the tasks with runInParallel, and fold the
 * returned values into one result.
 */
package ic.interfaces.iterable.ext

import ic.interfaces.iterable.Iterable
import ic.parallel.funs.runInParallel
import ic.struct.map.countable.CountableMap

inline fun <Item> Iterable<Item>.sumByInt32InParallel (
	crossinline getInt32: (Item) -> Int
): Int {

	val iteratorOfInts = (
		copyConvert { item -> { item.let(getInt32) } }
	)
		.runInParallel()

	var result = 0
	// Int addition wraps around silently on overflow.
	iteratorOfInts.forEach { int32 -> result += int32 }

	return result

}

inline fun <Item, MapKey> Iterable<Item>.sumByInt32MapInParallel (
	crossinline getInt32Map: (Item) -> CountableMap<MapKey, Int>
): CountableMap<MapKey, Int> {

	val iteratorOfMaps = (
		copyConvert {
			item -> {
				item.let(getInt32Map)
			}
		}
	)
		.runInParallel()

	// The per-item maps are merged by calling sum() on the results from runInParallel.
	return iteratorOfMaps.sum()

}
