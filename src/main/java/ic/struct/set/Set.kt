package ic.struct.set

interface Set <Item> {

	/**
	 * Membership test; this is the only operation this interface declares.
	 */
	operator fun contains(item: Item) : Boolean

	/**
	 * The set of every possible item.
	 */
	class Universe<Item> : Set<Item> {

		override fun contains(item: Item) = true

	}

}
