/*
 * Wraps the given order in an anonymous InverseOrder1 whose sourceOrder1 returns it.
 */
package ic.struct.order.order1

@Deprecated("Use normal Int32 comparison")
fun <Item: Any> InverseOrder1 (
		sourceOrder1: Order1<Item>
) =
		object : InverseOrder1<Item>() {
			override val sourceOrder1 get() = sourceOrder1
		}
