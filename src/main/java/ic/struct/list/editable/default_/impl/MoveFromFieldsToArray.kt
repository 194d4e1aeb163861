/*
 * Copies the eight fields in order into a new eight-slot array, then nulls the fields.
 */
package ic.struct.list.editable.default_.impl

import ic.struct.list.editable.default_.DefaultEditableList

internal inline fun <Item> DefaultEditableList<Item>.moveFromFieldsToArray() {

	array = arrayOf<Any?>(
		item0,
		item1,
		item2,
		item3,
		item4,
		item5,
		item6,
		item7
	)

	// From here on the items are held only by the array.
	item0 = null
	item1 = null
	item2 = null
	item3 = null
	item4 = null
	item5 = null
	item6 = null
	item7 = null

}
