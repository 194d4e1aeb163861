package ic.struct.collection.ext.copy.convert

import ic.base.escape.skippable.Skip
import ic.ifaces.action.action1.Action1
import ic.struct.collection.Collection
import ic.struct.list.List
import ic.struct.list.editable.default_.DefaultEditableList

/**
 * Converts the items into a new list, in forEach order. An item whose conversion throws Skip is
 * left out.
 */
inline fun <Item, NewItem> Collection<Item>.copyConvertToList(
	crossinline convertItem: (Item) -> NewItem
) : List<NewItem> {
	val result = DefaultEditableList<NewItem>()
	forEach(Action1 { item ->
		try {
			result.add(convertItem(item))
		} catch (skip: Skip) {}
	})
	return result
}
