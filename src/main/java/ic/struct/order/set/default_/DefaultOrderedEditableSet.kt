/*
 * Keeps a set as a sorted list without duplicates, ordered by the subclass's compareItems.
 * Contains, add and remove all call findIndexAndHasItem, whose Long result is read as index * 2
 * plus 1 when the item is found. Adding inserts at that index so the list stays sorted, and
 * forEach then walks the list from index 0 upward, visiting items in that sorted order.
 */
package ic.struct.order.set.default_

import ic.base.escape.breakable.Breakable
import ic.base.throwables.AlreadyExistsException
import ic.base.throwables.NotExistsException
import ic.ifaces.action.action1.Action1
import ic.struct.list.List
import ic.struct.list.editable.EditableList
import ic.struct.list.editable.default_.DefaultEditableList
import ic.struct.order.set.default_.impl.findIndexAndHasItem
import ic.struct.set.editable.BaseEditableSet

abstract class DefaultOrderedEditableSet<Item: Any>: BaseEditableSet<Item>() {

	abstract fun compareItems (a: Item, b: Item): Int

	internal val list: EditableList<Item> = DefaultEditableList()

	override fun contains (item: Item) =
			findIndexAndHasItem(item) % 2L != 0L

	override fun addOrThrowAlreadyExists (item: Item) {
		val indexAndHasItem = findIndexAndHasItem(item)
		// An even result means the item is absent; for example, 6 gives index 3, placing the item
		// before the current element 3.
		val index = indexAndHasItem / 2L
		if (indexAndHasItem % 2L == 0L) {
			list.insert(index, item)
		} else {
			throw AlreadyExistsException
		}
	}

	override fun removeOrThrowNotExists (item: Item) {
		val indexAndHasItem = findIndexAndHasItem(item)
		val index = indexAndHasItem / 2L
		if (indexAndHasItem % 2L == 0L) {
			throw NotExistsException
		} else {
			list.remove(index)
		}
	}

	@Breakable
	override fun forEach (action: Action1<in Item>) {
		val list: List<Item> = this.list
		val length = list.length
		var index = 0L
		while (index < length) {
			action.run(list.get(index))
			index++
		}
	}

	override fun empty() {
		list.empty()
	}

}
