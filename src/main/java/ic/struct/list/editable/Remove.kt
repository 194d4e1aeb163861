/*
 * Removes matching items in one pass. Index i advances only past kept items, because each removal
 * shifts the next item into i.
 */
package ic.struct.list.editable

inline fun <Item : Any?> EditableList<Item>.removeAll (predicate: (Item) -> Boolean) {
	var i = 0L
	while (i < length) {
		if (predicate(this[i])) remove(i) else i++
	}
}
