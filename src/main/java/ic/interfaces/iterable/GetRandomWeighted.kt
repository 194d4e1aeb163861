/*
 * Picks a random item with probability proportional to a caller-given weight. The items are copied
 * into a list, their weights are summed, and a uniform point in [0, sum) is checked against the
 * running totals. getRandomWeighted rethrows the checked Empty as a runtime exception.
 */
package ic.interfaces.iterable

import ic.base.throwables.Empty
import ic.math.random.Random

@Throws(Empty::class)
fun <Item> Iterable<Item>.getRandomWeightedOrThrowEmpty (getWeight: (Item) -> Double)
:  Item {

	val countedList = toJavaList()
	if (countedList.isEmpty()) throw Empty.EMPTY

	val countedListLength = countedList.size
	val unnormalizedWeights = DoubleArray(countedListLength) {
		getWeight(countedList[it])
	}

	val unnormalizedWeightsSum = unnormalizedWeights.sum()
	val fillingRandom = Random.Global.kotlinRandom.nextDouble() * unnormalizedWeightsSum

	// Pick the first item whose cumulative weight exceeds the random point
	var unnormalizedWeightsSumUpToLastElement: Double = 0.0
	for (i in (0 until countedListLength)) {

		unnormalizedWeightsSumUpToLastElement += unnormalizedWeights[i]

		// With weights 1 and 3 and a point of 2.5, the running totals are 1 and then 4, so the
		// second item is returned.
		if (fillingRandom < unnormalizedWeightsSumUpToLastElement) {
			return countedList[i]
		}
	}

	// Reached when no running total exceeds the point, for example when all weights are zero.
	return countedList.last()
}


fun <Item> Iterable<Item>.getRandomWeighted (getWeight: (Item) -> Double) : Item =
try {
	getRandomWeightedOrThrowEmpty(getWeight)
} catch (empty: Empty) {
	throw Empty.Runtime(empty)
}
