/*
 * Replaces each item that matches predicate, in place and front to back, with what replacer
 * returns for that item.
 */
package ic.struct.list.editable

import ic.struct.array.ext.set

inline fun <Item : Any?> EditableList<Item>.replaceAll (

	predicate: (Item) -> Boolean,
	replacer: (oldItem: Item) -> Item

) {
	val length = this.length
	for (i in 0L until length) {
		val oldItem = this[i]
		if (predicate(oldItem)) this[i] = replacer(oldItem)
	}
}
