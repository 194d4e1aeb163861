package ic.struct.set.editable.default_.impl

import ic.struct.set.editable.default_.DefaultEditableSet

/**
 * Same formula as the grid functions inline; a null item maps to bucket 0.
 */
internal fun <Item> DefaultEditableSet<Item>.getBucketIndex(item: Item) = (
	Math.abs(((item as Any?)?.hashCode() ?: 0)) % bucketsCount
)
