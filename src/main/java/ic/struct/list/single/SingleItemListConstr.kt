package ic.struct.list.single

fun <Item> SingleItemList (item: Item): SingleItemList<Item> {

	// Captured under another name so the getter below does not resolve to itself
	val capturedItem = item

	return object : SingleItemList<Item>() {

		override val item: Item get() = capturedItem

		/**
		 * Reported immutable whatever the item itself is.
		 */
		override fun isItemImmutable (): Boolean = true

	}

}
