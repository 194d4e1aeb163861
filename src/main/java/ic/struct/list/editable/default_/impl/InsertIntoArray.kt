/*
 * Inserts item at index in the backing array by moving each later item one slot right; lengthField
 * is not changed here.
 */
package ic.struct.list.editable.default_.impl

import ic.struct.list.editable.default_.DefaultEditableList

@Suppress("NOTHING_TO_INLINE")
inline fun <Item> DefaultEditableList<Item>.insertIntoArray(index : Int, item : Item) {

	var array = array!!

	// The array is full when its size equals lengthField, and doubling it leaves room for the item
	// pushed past the old end.
	if (array.size == lengthField) {
		array = array.copyOf(array.size * 2)
		this.array = array
	}

	var indexInternal = lengthField
	while (indexInternal > index) {
		array[indexInternal] = array[indexInternal - 1]
		indexInternal--
	}

	array[index] = item

}
