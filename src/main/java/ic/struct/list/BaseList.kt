/*
 * A base for lists built on a length and an unchecked implementGet. Bounds are checked once in
 * getOrThrowIndexOutOfBounds, and iteration, hashing, equality and immutability are derived from
 * indexed reads. Subclasses supply length and implementGet, and may declare isListImmutable.
 */
package ic.struct.list

import ic.base.annotations.Throws
import ic.base.annotations.Valid
import ic.base.objects.ext.isImmutable
import ic.base.throwables.End
import ic.base.throwables.IndexOutOfBoundsException
import ic.ifaces.immut.MaybeImmutable
import ic.ifaces.iterator.Iterator
import ic.math.annotations.PositiveOrZero
import ic.struct.list.funs.areListsEqual
import ic.struct.sequence.BaseSequence
import 𝕟
import ℕ
import 𝕓

abstract class BaseList<Item> :
	BaseSequence<Item>(),
	List<Item>,
	MaybeImmutable
{

	// The list is immutable only when it is itself immutable and every item is; an empty list
	// needs only isListImmutable.
	override val isImmutable : 𝕓 get() {

		if (!isListImmutable) return false

		val length = this.length

		var index : 𝕟 = 0.ℕ

		while (index < length) {

			if (!this[index].isImmutable) return false

			index ++

		}

		return true

	}

	@Throws(IndexOutOfBoundsException::class)
	protected fun throwIndexOutOfBoundsIfIndexIsInvalid (index: 𝕟) {

		// Valid indexes run from 0 to length minus 1; with a length of 3, index 3 throws.
		if (index < 0.ℕ || index >= length) throw IndexOutOfBoundsException

	}

	// A list that does not tell is taken as mutable.
	protected open val isListImmutable : 𝕓 get() = false

	// getOrThrowIndexOutOfBounds checks the bounds before calling this, so implementations may
	// assume 0 <= index < length.
	protected abstract fun implementGet (
		@Valid
		@PositiveOrZero
		index: 𝕟
	) : Item

	@Throws(IndexOutOfBoundsException::class)
	override fun getOrThrowIndexOutOfBounds(index: 𝕟): Item {

		throwIndexOutOfBoundsIfIndexIsInvalid(index)

		return implementGet(index)

	}

	override fun hashCode() : Int {

		val length = this.length

		var hashCode = 0

		var index : 𝕟 = 0.ℕ

		while (index < length) {

			// Summing makes the hash independent of item order; an empty list hashes to 0.
			hashCode += this[index].hashCode()

			index ++

		}

		return hashCode

	}

	override fun equals (other: Any?) : 𝕓 {

		// Any List may compare equal, not just a BaseList; the comparison is left to
		// areListsEqual.
		if (other !is List<*>) return false

		return areListsEqual(this, other)

	}

	override fun newIterator() : Iterator<Item> {

		// The length is read once, so the iterator ignores later changes to it.
		val listLength = length

		return object : Iterator<Item> {

			var index : 𝕟 = 0.ℕ

			@Throws(End::class)
			override fun getNextOrThrowEnd() : Item {

				if (index >= listLength) throw End

				val i = index

				index ++

				return this@BaseList[i]

			}

		}

	}

	// Every item counts, so count equals length.
	override val count get() = length

}
