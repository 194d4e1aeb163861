/*
 * Gives an ordered countable set list-style indexed access by wrapping its own implementGet and
 * length in a private BaseList. Iteration and bounds-checked reads both go through that list, so
 * subclasses only provide implementGet and length.
 */
package ic.struct.order

import ic.annotations.PositiveOrZero
import ic.annotations.Valid
import ic.interfaces.action.Action1
import ic.struct.list.BaseList
import ic.struct.list.IndexOutOfBoundsException
import ic.struct.list.List
import ic.struct.set.countable.BaseCountableSet

abstract class BaseOrderedCountableSet<Item>: BaseCountableSet<Item>(), OrderedCountableSet<Item> {


	override fun implementForEach (action: Action1<Item>) = baseList.forEach(action)

	@Throws(IndexOutOfBoundsException::class)
	override fun getOrThrowIndexOutOfBounds (index: Int) = baseList.getOrThrowIndexOutOfBounds(index)

	protected abstract fun implementGet (@PositiveOrZero @Valid index: Int): Item

	/**
	 * Holds no items of its own; it forwards to the outer set.
	 */
	private val baseList = object: BaseList<Item>() {

		override fun implementGet (@PositiveOrZero @Valid index: Int) =
			this@BaseOrderedCountableSet.implementGet(index)

		// Reads the outer length on each call, so the view follows the set's current size.
		override val length get() = this@BaseOrderedCountableSet.length

	}

	/**
	 * Narrows the inherited copy's return type by a cast, which throws ClassCastException if that
	 * copy is not a List.
	 */
	override fun copy() = super.copy() as List<Item>

}
