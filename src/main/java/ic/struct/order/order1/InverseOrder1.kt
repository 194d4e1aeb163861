/*
 * Inverts a one-argument order by flipping sourceOrder1's result, so Less and Greater swap and
 * Equals stays.
 */
package ic.struct.order.order1

import ic.struct.order.OrderRelation

@Deprecated("Use normal Int32 comparison")
abstract class InverseOrder1<Item: Any>: Order1<Item> {

	override fun compare (b: Item): OrderRelation =
			sourceOrder1.compare(b).getInverse()

	protected abstract val sourceOrder1: Order1<Item>

}
