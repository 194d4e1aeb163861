/*
 * Adds freezing to lists that can be set by index. Once frozen, setting throws FrozenException and
 * the list reports itself immutable. Setting checks the frozen flag first, then bounds, and only
 * then calls implementSet.
 */
package ic.struct.array

import ic.base.annotations.Valid
import ic.base.throwables.IndexOutOfBoundsException
import ic.ifaces.immut.FrozenException
import ic.math.annotations.PositiveOrZero
import ic.struct.list.BaseList

abstract class BaseArray<Item> : BaseList<Item>(), Array<Item> {
	
	final override var isFrozen : Boolean = false; private set
	
	final override val isListImmutable get() = isFrozen
	
	override fun freeze() {
		// Freezing an already frozen array is an error, not a no-op.
		if (isFrozen) throw FrozenException()
		isFrozen = true
	}
	
	@Throws(IndexOutOfBoundsException::class)
	override fun setOrThrowIndexOutOfBounds(index: Long, value: Item) {
		if (isFrozen) throw FrozenException()
		throwIndexOutOfBoundsIfIndexIsInvalid(index)
		implementSet(index, value)
	}
	
	protected abstract fun implementSet(@Valid @PositiveOrZero index: Long, item: Item)
	
}
