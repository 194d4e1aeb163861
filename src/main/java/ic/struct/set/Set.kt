package ic.struct.set

interface Set <Item> {

	/**
	 * Membership test; this is the only operation this interface declares.
	 */
	operator fun contains(item: Item) : Boolean

}
