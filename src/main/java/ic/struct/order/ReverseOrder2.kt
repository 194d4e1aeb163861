/*
 * Reverses sourceOrder2 by passing the two arguments to it in swapped order.
 */
package ic.struct.order

@Deprecated("Use normal Int32 comparison")
class ReverseOrder2<Item: Any>(private val sourceOrder2: Order2<Item>):
		Order2<Item> {

	override fun compare(a: Item, b: Item) =
			sourceOrder2.compare(b, a)

}
