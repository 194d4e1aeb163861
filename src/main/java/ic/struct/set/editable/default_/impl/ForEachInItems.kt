package ic.struct.set.editable.default_.impl

import ic.struct.set.editable.default_.DefaultEditableSet

/**
 * Null fields are skipped, so action never receives null.
 */
internal fun <Item> DefaultEditableSet<Item>.forEachInItems(action: (Item) -> Unit) {

	item0?.also(action)
	item1?.also(action)
	item2?.also(action)
	item3?.also(action)
	item4?.also(action)
	item5?.also(action)
	item6?.also(action)
	item7?.also(action)

}
