/*
 * Adds bounds-checked untyped writes to the base list. The checked setter tests the index with
 * isIndexValid, throws the shared exception instance when it fails, and only then calls
 * implementUntypedSet.
 */
package ic.struct.array.abstr

import ic.annotations.PositiveOrZero
import ic.annotations.Valid
import ic.struct.list.IndexOutOfBoundsException
import ic.struct.list.abstr.BaseAbstractList

abstract class BaseAbstractArray: BaseAbstractList(), AbstractArray {

	protected open @Throws(IndexOutOfBoundsException::class) fun untypedSetOrThrowIndexOutOfBounds(
		@PositiveOrZero index: Int,
		value: Any?
	) {
		if (!isIndexValid(length, index)) throw IndexOutOfBoundsException.INDEX_OUT_OF_BOUNDS_EXCEPTION
		implementUntypedSet(index, value)
	}

	/**
	 * Implementations may rely on the index having already passed the bounds check.
	 */
	protected abstract fun implementUntypedSet(@PositiveOrZero @Valid index: Int, value: Any?)

}
