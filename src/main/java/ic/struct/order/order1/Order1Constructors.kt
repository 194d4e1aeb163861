/*
 * Creates an Order1 whose compare simply returns the given lambda's result for each item.
 */
package ic.struct.order.order1

import ic.struct.order.OrderRelation

@Deprecated("Use normal Int32 comparison")
fun <Item: Any> Order1 (lambda: (Item) -> OrderRelation) =
		object : Order1<Item> {
			override fun compare(b: Item) = lambda(b)
		}
