package ic.struct.list

import ic.base.throwables.Break
import ic.base.throwables.Skip
import ic.struct.list.editable.EditableList
import ic.struct.list.editable.array.ArrayEditableList
import ic.struct.list.empty.EmptyList
import ic.struct.list.fromarray.ListFromArray

inline fun <reified Item> List(): List<Item> = EmptyList



inline fun <reified Item> List(vararg items: Item): List<Item> =
	ListFromArray(items)



/**
 * Calls each of the getters in a synchronized(itemGetters) block.
 * A getter throwing Skip adds no item, a getter throwing Break stops the collecting.
 *
 * @throws Throwable if any other exception happens in any of itemGetters
 *
 */
inline fun <reified Item> List(vararg itemGetters: () -> Item): List<Item> {
	val list: EditableList<Item> = ArrayEditableList<Item>()
	// Skip is caught per getter, so only that item is dropped. Break is caught outside forEach, so
	// the items collected so far are kept.
	synchronized(itemGetters) {
		try {
			itemGetters.forEach {
				try { list.add(it()) }
				catch (skip: Skip) {} // No item
			}
		}
		catch (breakSignal: Break) {}
	}
	return list
}



/**
 * Makes list of specified length
 *
 * Items are generated at once; a Break thrown by generateItem stops the generation.
 *
 * @param length length of returned list
 * @param generateItem generator of elements
 *
 * @throws NegativeArraySizeException if length is lesser than zero
 *
 * @throws Throwable instance if generateItem throws any other exception
 *
 */
inline fun <reified Item> List(length: Int, generateItem: (indexToBeGenerated: Int) -> Item)
: List<Item> {

	return arrayOfNulls<Item>(length).run {

		// Break stops the generation. Every slot from that index onward stays null.
		try {
			forEachIndexed { index, _ ->

				set(index, generateItem(index))
			}
		}
		catch (breakSignal: Break) {}

		@Suppress("UNCHECKED_CAST")
		ListFromArray(this as Array<Item>)
	}
}
