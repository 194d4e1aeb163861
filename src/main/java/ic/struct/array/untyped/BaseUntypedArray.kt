/*
 * Gives untyped arrays a bounds-checked setter by delegating to a private inner BaseAbstractArray.
 * That object forwards length, reads and writes back to this array's length, implementGet and
 * implementSet. Composition is used because the class already extends BaseUntypedList, and Kotlin
 * allows only one superclass.
 */
package ic.struct.array.untyped

import ic.annotations.Positive
import ic.annotations.Valid
import ic.struct.array.abstr.BaseAbstractArray
import ic.struct.list.IndexOutOfBoundsException
import ic.struct.list.untyped.BaseUntypedList

abstract class BaseUntypedArray: BaseUntypedList(), UntypedArray {

	private val baseAbstractArray = object : BaseAbstractArray() {

		override val length get() = this@BaseUntypedArray.length

		override fun implementUntypedGet(index: Int): Any? {
			return this@BaseUntypedArray.implementGet(index)
		}

		override fun implementUntypedSet(index: Int, value: Any?) {
			this@BaseUntypedArray.implementSet(index, value)
		}

		@Throws(IndexOutOfBoundsException::class)
		public override fun untypedSetOrThrowIndexOutOfBounds(index: Int, value: Any?) {
			super.untypedSetOrThrowIndexOutOfBounds(index, value)
		}
	}

	@Throws(IndexOutOfBoundsException::class)
	override fun setOrThrowIndexOutOfBounds(index: Int, value: Any?) {
		baseAbstractArray.untypedSetOrThrowIndexOutOfBounds(index, value)
	}

	/**
	 * Reached only through the inner object's implementUntypedSet, after the bounds check has
	 * passed.
	 */
	protected abstract fun implementSet(@Positive @Valid index: Int, value: Any?)

}
