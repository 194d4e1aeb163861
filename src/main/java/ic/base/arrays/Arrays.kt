package ic.base.arrays

/**
 * Array helpers for Java callers and the untyped collections.
 */
object Arrays {

	/** An array of the given length whose slots all hold null, typed as the caller needs. */
	@Suppress("UNCHECKED_CAST")
	@JvmStatic fun <Item> createArray (length: Int) : Array<Item> = arrayOfNulls<Any?>(length) as Array<Item>

	@JvmStatic fun createByteArray (length: Int) : ByteArray = ByteArray(length)

	/** The items of a Java iterable, in its order. */
	@JvmStatic fun javaIterableToArray (iterable: Iterable<*>) : Array<Any?> = iterable.toList().toTypedArray()

	@Suppress("UNCHECKED_CAST")
	@JvmStatic fun <Item> javaListToArray (list: List<Item>) : Array<Item> = (list as List<Any?>).toTypedArray() as Array<Item>

	/** An array of the given item class, so its runtime type is ArrayItem[]. */
	@Suppress("UNCHECKED_CAST")
	@JvmStatic fun <ArrayItem> javaListToArray (list: List<*>, itemClass: Class<ArrayItem>) : Array<ArrayItem> {
		val array = java.lang.reflect.Array.newInstance(itemClass, list.size) as Array<ArrayItem>
		for (index in list.indices) array[index] = list[index] as ArrayItem
		return array
	}

}
