/*
 * Converts an iterable into a list or a countable set, dropping items whose conversion throws
 * Skip. toList also drops items whose converter returns the Skip object itself. toCountableSet
 * adds through addIfNotExists, so duplicate converted values appear once.
 */
package ic.interfaces.iterable

import ic.base.throwables.Skip
import ic.interfaces.iterable.ext.forEach
import ic.struct.list.List
import ic.struct.list.editable.EditableList
import ic.struct.list.editable.array.ArrayEditableList
import ic.struct.set.countable.CountableSet
import ic.struct.set.editable.EditableSet
import ic.struct.set.editable.hash.HashSet

fun <Item, NewItem> Iterable<Item>.toList (convertItem: (Item) -> Any?) : List<NewItem> =
	ArrayEditableList<NewItem>().apply {
		this@toList.forEach {
			try {
				val result = convertItem(it)
				// A returned Skip marks the item to be left out
				if (result === Skip) throw Skip
				// convertItem returns Any? so that it can yield Skip; any other value is cast to
				// NewItem unchecked.
				@Suppress("UNCHECKED_CAST")
				add(result as NewItem)
			} catch (skip: Skip) {}
		}
	} as List<NewItem>


fun <Item, NewItem> Iterable<Item>.toCountableSet (convertItem: (Item) -> NewItem) =
	HashSet<NewItem>().apply {
		this@toCountableSet.forEach {
			try {
				addIfNotExists(convertItem(it))
			} catch (skip: Skip) {}
		}
	} as CountableSet<NewItem>
