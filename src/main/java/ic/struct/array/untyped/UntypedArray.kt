/*
 * Contract for untyped arrays with a ready-made Default. The set operator turns the checked
 * out-of-bounds signal into a runtime exception carrying length and index. Default keeps its items
 * in a fixed-size Array<Any?>, so its length never changes after construction.
 */
package ic.struct.array.untyped

import ic.annotations.PositiveOrZero
import ic.annotations.Valid
import ic.base.arrays.Arrays
import ic.struct.array.abstr.AbstractArray
import ic.struct.list.IndexOutOfBoundsException
import ic.struct.list.untyped.UntypedList

interface UntypedArray: AbstractArray, UntypedList {

	/**
	 * Lets a[i] = v fail with a runtime exception that reports the array's length and the rejected
	 * index.
	 */
	operator fun set(index: Int, value: Any?) {
		try { setOrThrowIndexOutOfBounds(index, value) }
		catch (e: IndexOutOfBoundsException) { throw IndexOutOfBoundsException.Runtime(length, index) }
	}

	@Throws(IndexOutOfBoundsException::class)
	fun setOrThrowIndexOutOfBounds(index: Int, value: Any?)

	class Default: BaseUntypedArray {

		private val items: Array<Any?>

		@Suppress("UNCHECKED_CAST")
		constructor(vararg items: Any?): super() {
			// The vararg array itself becomes the storage, so the number of arguments fixes the
			// length.
			this.items = items as Array<Any?>
		}

		constructor(length: Int): super() {
			this.items = Arrays.createArray<Any?>(length)
		}

		override val length get() = items.size

		override fun implementGet(@PositiveOrZero @Valid index: Int): Any? =
			items[index]

		override fun implementSet(@PositiveOrZero @Valid index: Int, value: Any?) {
			items[index] = value
		}
	}

}
