package com.lanvovel.mellevo.model.cart

import ic.struct.collection.Collection

/**
 * @return sum of quantities of Items
 */
val Collection<CartItem>.totalProductsCount: Int get() {
	// Counts units, not lines: quantities 2 and 3 give 5.
	var sum = 0
	forEach { sum += it.quantity }
	return sum
}
