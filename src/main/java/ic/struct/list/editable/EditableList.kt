/*
 * Defines an editable list on top of the array interface. Implementations supply checked insert
 * and remove, and every other operation here is built from those two plus length and get. The
 * variants without a suffix turn the checked IndexOutOfBoundsException and EmptyException into
 * their runtime forms.
 */
package ic.struct.list.editable

import ic.base.annotations.ToOverride
import ic.base.annotations.Valid
import ic.base.throwables.EmptyException
import ic.base.throwables.IndexOutOfBoundsException
import ic.ifaces.adder.Adder
import ic.ifaces.emptiable.Emptiable
import ic.math.annotations.Positive
import ic.struct.array.Array

interface EditableList <Item : Any?>: Array<Item>, Adder<Item>, Emptiable {
	
	
	@Throws(IndexOutOfBoundsException::class)
	fun insertOrThrowIndexOutOfBounds (index: Long, item: Item)
	
	@Throws(IndexOutOfBoundsException::class)
	fun removeOrThrowIndexOutOfBounds (@Valid @Positive index: Long)
	
	
	fun insert (index: Long, item: Item) {
		try {
			insertOrThrowIndexOutOfBounds(index, item)
		} catch (error: IndexOutOfBoundsException) {
			// The runtime error carries the current length and the rejected index.
			throw IndexOutOfBoundsException.Runtime(length, index)
		}
	}
	
	fun remove (@Valid @Positive index: Long) {
		try {
			removeOrThrowIndexOutOfBounds(index)
		} catch (error: IndexOutOfBoundsException) {
			throw IndexOutOfBoundsException.Runtime(length, index)
		}
	}
	
	
	@Throws(EmptyException::class)
	fun removeLastOrThrowEmpty () {
		val l = length
		if (l > 0L) {
			remove(l - 1L)
		} else {
			throw EmptyException
		}
	}
	
	fun removeLast () {
		try {
			removeLastOrThrowEmpty()
		} catch (error: ic.base.throwables.EmptyException) {
			throw EmptyException.Runtime(error)
		}
	}
	
	
	/**
	 * Reads the item before removing it, because removal shifts later items down into index.
	 */
	fun getAndRemove (index: Long): Item {
		val value = this[index]
		remove(index)
		return value
	}
	
	
	/**
	 * Appending is insertion at index length, the one index past the end that insertion accepts.
	 */
	override fun add (item: Item) = insert(length, item)
	
	
	@ToOverride override fun empty () {
		// Length is read once, and index 0 is removed that many times; each removal shifts the
		// rest down.
		val length = this.length
		var removedCount = 0L
		while (removedCount < length) {
			remove(0L)
			removedCount++
		}
	}
	
	fun shuffle (): Unit = throw NotImplementedError()
	
	fun trim (maxSize: Int) {
		// Does nothing if the list already has maxSize items or fewer.
		while (length > maxSize) removeLast()
	}
	
	
}
