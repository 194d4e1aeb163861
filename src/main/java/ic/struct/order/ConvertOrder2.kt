/*
 * Compares items by converting both with itemConverter and handing the converted pair to
 * sourceOrder2.
 */
package ic.struct.order

@Deprecated("Use normal Int32 comparison")
class ConvertOrder2<Item: Any, SourceItem: Any>(
		private val sourceOrder2: Order2<SourceItem>,
		private val itemConverter: (Item) -> SourceItem
): Order2<Item> {

	override fun compare (a: Item, b: Item) =
			sourceOrder2.compare(itemConverter(a), itemConverter(b))

}
