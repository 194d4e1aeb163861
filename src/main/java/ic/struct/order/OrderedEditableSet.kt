/*
 * Declares an editable set whose items keep an order and can be read by index; its copy throws
 * NotImplementedYet. Default keeps items in an OrderedList, turning each item into a one-argument
 * order built from order2 and that item, which the list uses to find, insert or remove it.
 */
package ic.struct.order

import ic.base.throwables.AlreadyExists
import ic.base.throwables.NotExists
import ic.base.throwables.NotImplementedYet
import ic.interfaces.getter.Getter
import ic.struct.order.order1.Order1
import ic.struct.set.editable.EditableSet

@Suppress("NOTHING_TO_INLINE")
interface OrderedEditableSet<Item: Any>: OrderedCountableSet<Item>, EditableSet<Item> {


	override fun copy (): OrderedEditableSet<Item> =
		throw NotImplementedYet()


	class Default<Item: Any> (private val order2: Order2<Item>) : BaseOrderedEditableSet<Item>() {

		override fun implementGet (index: Int): Item = orderedList.get(index)

		private val orderedList = OrderedList<Item>()

		override val length get() = orderedList.length

		// Membership is decided through order2 against item, not through equals.
		override fun contains (item: Item) =
			orderedList.contains(Order1.FromOrder2AndFirstArg(order2, item))

		override fun empty () = orderedList.empty()

		@Throws(AlreadyExists::class)
		override fun implementAddOrThrowAlreadyExists (item: Item) =
			orderedList.addOrThrowAlreadyExists(Order1.FromOrder2AndFirstArg(order2, item), Getter { item })

		@Throws(NotExists::class)
		override fun implementRemoveOrThrowNotExists (item: Item) {
			// NotExists from the list propagates when no matching item is stored.
			orderedList.removeOrThrowNotExists(Order1.FromOrder2AndFirstArg(order2, item))
		}

	}
	
}
