/*
 * Folds an Iterable into one smooth minimum by mapping each item to Float64 and combining the
 * values left to right with the pairwise smoothMin. When there are no items, the checked Empty is
 * thrown, or Empty.Runtime from the smoothMin overload.
 */
package ic.math

import ic.base.throwables.Empty
import ic.interfaces.iterable.Iterable
import ic.interfaces.iterable.ext.forEach
import Float64

@Throws(Empty::class)
fun <Item> smoothMinOrThrowEmpty (
	items : Iterable<Item>,
	itemToFloat64 : (Item) -> Float64,
	smoothRadius : Float64
) : Float64 {
	
	var isNotEmpty = false
	var result = 0.0
	
	items.forEach { item ->
		val float64 = itemToFloat64(item)
		if (isNotEmpty) {
			result = smoothMin(result, float64, smoothRadius = smoothRadius)
		} else {
			// The first item seeds the result, so a single item returns its own value.
			result = float64
			isNotEmpty = true
		}
	}
	
	if (!isNotEmpty) throw Empty.EMPTY
	
	return result
	
}


fun <Item> smoothMin (
	items : Iterable<Item>,
	itemToFloat64 : (Item) -> Float64,
	smoothRadius : Float64
) : Float64 =
	try {
		smoothMinOrThrowEmpty(
			items = items,
			itemToFloat64 = itemToFloat64,
			smoothRadius = smoothRadius
		)
	} catch (empty: Empty) {
		throw Empty.Runtime(cause = empty)
	}


/**
 * Smooth minimum of [a] and [b]: equals min(a, b) where |a - b| >= [smoothRadius],
 * blends smoothly in between.
 * 
 * smoothRadius > 0
 */
fun smoothMin (
	a : Float64,
	b : Float64,
	smoothRadius : Float64
) : Float64 {
	
	// k is the weight given to a. For a = 0, b = 0.5 and radius 1, k = 0.75 and the result is
	// 0.125 - 0.1875 = -0.0625, which is below both inputs.
	var k = 0.5 + 0.5 * (b - a) / smoothRadius
	
	if (k < 0.0) {
		k = 0.0
	} else if (k > 1.0) {
		k = 1.0
	}
	
	return b + k * (a - b) - smoothRadius * k * (1.0 - k)
	
}
