/*
 * Adds indexed access to editable sets of non-null items: iteration and bounds-checked reads are
 * delegated to a private BaseList that forwards to the subclass's implementGet and length.
 */
package ic.struct.order

import ic.annotations.PositiveOrZero
import ic.annotations.Valid
import ic.interfaces.action.Action1
import ic.struct.list.BaseList
import ic.struct.list.IndexOutOfBoundsException
import ic.struct.set.editable.BaseEditableSet

abstract class BaseOrderedEditableSet<Item: Any>: BaseEditableSet<Item>(), OrderedEditableSet<Item> {
	
	override fun implementForEach (action: Action1<Item>) = baseList.forEach(action)

	@Throws(IndexOutOfBoundsException::class)
	override fun getOrThrowIndexOutOfBounds (index: Int) = baseList.getOrThrowIndexOutOfBounds(index)
	
	protected abstract fun implementGet (@PositiveOrZero @Valid index: Int): Item

	/**
	 * Built once per instance; it keeps no items, so additions and removals show up without
	 * rebuilding it.
	 */
	private val baseList = object: BaseList<Item>() {

		override fun implementGet (@PositiveOrZero @Valid index: Int) =
			this@BaseOrderedEditableSet.implementGet(index)

		// Read through on every call, so indices track the set's current size.
		override val length get() = this@BaseOrderedEditableSet.length

	}

}
