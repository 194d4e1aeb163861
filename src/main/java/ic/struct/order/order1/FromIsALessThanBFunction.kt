/*
 * Builds a one-argument order from a predicate: true gives Less, false gives Greater, and Equals
 * is never produced.
 */
package ic.struct.order.order1

import ic.struct.order.OrderRelation

@Deprecated("Use normal Int32 comparison")
fun <Item: Any> Order1.Companion.fromIsALessThanBFunction (
		isALessThanB: (Item) -> Boolean
) =
		object : Order1<Item> {
			override fun compare(b: Item) =
					if (isALessThanB(b)) {
						OrderRelation.Less
					} else {
						OrderRelation.Greater
					}
		}
