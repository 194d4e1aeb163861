/*
 * An array backed by a fixed-size Kotlin array, with Long indices narrowed to Int on every access.
 */
package ic.struct.array

class DefaultArray<Item> constructor(
		
		private val items : kotlin.Array<Item>
		
) : BaseArray<Item>() {
	
	/**
	 * Every slot starts as null, cast to the Item array type.
	 */
	constructor(length: Long) : this(arrayOfNulls<Any>(length.toInt()) as kotlin.Array<Item>)
	
	
	override val length : Long get() = items.size.toLong()
	
	override fun implementGet(index: Long) = items[index.toInt()]
	
	override fun implementSet(index: Long, item: Item) { items[index.toInt()] = item }
	
	
}
