/*
 * Describes a comparison that takes a single item b; the empty companion lets factory extensions
 * attach to Order1.
 */
package ic.struct.order.order1

import ic.struct.order.OrderRelation

@Deprecated("Use normal Int32 comparison")
interface Order1<Item: Any> {

	fun compare (b: Item): OrderRelation


	companion object

}
