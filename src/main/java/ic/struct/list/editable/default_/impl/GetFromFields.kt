/*
 * Reads the item at index from one of eight fields by a binary search on the index, so each lookup
 * takes three comparisons; index 5 fails < 4, passes < 6, fails < 5 and returns item5.
 */
package ic.struct.list.editable.default_.impl

import ic.struct.list.editable.default_.DefaultEditableList

@Suppress("NOTHING_TO_INLINE", "UNCHECKED_CAST")
internal inline fun <Item> DefaultEditableList<Item>.getFromFields(index : Int) : Item {

	return if (index < 4) {
		if (index < 2) {
			if (index < 1) {
				item0 as Item
			} else {
				item1 as Item
			}
		} else {
			if (index < 3) {
				item2 as Item
			} else {
				item3 as Item
			}
		}
	} else {
		if (index < 6) {
			if (index < 5) {
				item4 as Item
			} else {
				item5 as Item
			}
		} else {
			if (index < 7) {
				item6 as Item
			} else {
				item7 as Item
			}
		}
	}

}
