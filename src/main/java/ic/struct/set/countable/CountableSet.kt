package ic.struct.set.countable

import ic.ifaces.action.action1.Action1
import ic.interfaces.countable.Countable
import ic.struct.collection.ext.copy.copyToEditableSet
import ic.struct.set.editable.EditableSet
import ic.struct.set.finite.FiniteSet

/**
 * The older name of a finite set, kept with its nested kinds: a view of a Java set, and the empty set.
 */
interface CountableSet<Item> : FiniteSet<Item>, Countable {

	/**
	 * A new editable set with the same items.
	 */
	fun toEditableSet () : EditableSet<Item> = copyToEditableSet()

	/**
	 * Wraps the given set without copying it, so later changes to it show through.
	 */
	class FromJavaSet<Item> (private val javaSet: kotlin.collections.Set<Item>) : BaseCountableSet<Item>() {

		override fun contains (item: Item) = javaSet.contains(item)

		override fun forEach (action: Action1<in Item>) {
			javaSet.forEach { action.run(it) }
		}

		override val count : Int get() = javaSet.size

	}

	class Empty<Item> : BaseCountableSet<Item>() {

		override fun contains (item: Item) = false

		override fun forEach (action: Action1<in Item>) {}

		override val count : Int get() = 0

	}

	/**
	 * An empty companion lets extensions be declared on CountableSet itself.
	 */
	companion object

}
