/*
 * Overwrites the field chosen by the same three-step binary search on index as getFromFields;
 * index 6 fails < 4, fails < 6, passes < 7 and sets item6.
 */
package ic.struct.list.editable.default_.impl

import ic.struct.list.editable.default_.DefaultEditableList

@Suppress("NOTHING_TO_INLINE")
internal inline fun <Item> DefaultEditableList<Item>.setIntoFields(index : Int, item : Item) {

	if (index < 4) {
		if (index < 2) {
			if (index < 1) {
				item0 = item
			} else {
				item1 = item
			}
		} else {
			if (index < 3) {
				item2 = item
			} else {
				item3 = item
			}
		}
	} else {
		if (index < 6) {
			if (index < 5) {
				item4 = item
			} else {
				item5 = item
			}
		} else {
			if (index < 7) {
				item6 = item
			} else {
				item7 = item
			}
		}
	}

}
