package ic.struct.set.editable.default_.impl

import ic.struct.set.editable.default_.DefaultEditableSet

/**
 * Allocates an all-null grid of the current bucketsCount times bucketSize.
 */
internal fun <Item> DefaultEditableSet<Item>.initGrid() {

	grid = arrayOfNulls<Any?>(bucketsCount * bucketSize)

}
