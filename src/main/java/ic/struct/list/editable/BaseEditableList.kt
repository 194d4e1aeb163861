/*
 * Adds the checks that editable lists share. Insert and remove first refuse a frozen list, then
 * check the index. Only after both checks pass do they hand off to the subclass's implementInsert
 * or implementRemove, which can assume a valid index.
 */
package ic.struct.list.editable

import ic.base.annotations.Valid
import ic.base.throwables.IndexOutOfBoundsException
import ic.ifaces.immut.FrozenException
import ic.math.annotations.Positive
import ic.struct.array.BaseArray

abstract class BaseEditableList <Item : Any?>: BaseArray<Item>(), EditableList<Item> {
	
	
	@Throws(IndexOutOfBoundsException::class)
	protected fun throwIndexOutOfBoundsIfInsertionIndexIsInvalid (index: Long) {
		// An insertion index may equal length, which appends. For length 3 the valid range is 0 to
		// 3, one wider than the range for reads.
		if (index < 0L || index > length) throw IndexOutOfBoundsException
	}
	
	
	protected abstract fun implementInsert (
		@Valid @Positive index: Long,
		item: Item
	)
	
	protected abstract fun implementRemove (@Valid @Positive index: Long)
	
	
	@Throws(IndexOutOfBoundsException::class)
	override fun insertOrThrowIndexOutOfBounds (index: Long, item: Item) {
		// Frozen state is tested first, so a frozen list throws FrozenException even for a bad
		// index.
		if (isFrozen) throw FrozenException()
		throwIndexOutOfBoundsIfInsertionIndexIsInvalid(index)
		implementInsert(index, item)
	}
	
	@Throws(IndexOutOfBoundsException::class)
	override fun removeOrThrowIndexOutOfBounds (index: Long) {
		if (isFrozen) throw FrozenException()
		throwIndexOutOfBoundsIfIndexIsInvalid(index)
		implementRemove(index)
	}
	
	
}
