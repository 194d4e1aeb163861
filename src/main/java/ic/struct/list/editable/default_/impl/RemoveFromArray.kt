/*
 * Removes the item at index by moving each later item one slot left; lengthField is not changed
 * here.
 */
package ic.struct.list.editable.default_.impl

import ic.struct.list.editable.default_.DefaultEditableList

@Suppress("NOTHING_TO_INLINE")
inline fun <Item> DefaultEditableList<Item>.removeFromArray(index : Int) {

	val array = array!!

	(index until lengthField - 1).forEach { indexInternal ->
		array[indexInternal] = array[indexInternal + 1]
	}

	// The old last slot now repeats its neighbour, so it is cleared.
	array[lengthField - 1] = null

}
