/*
 * Inline variant of copyConvert that takes a receiver-style converter, and leaves out of the
 * result the items whose conversion throws Skip.
 */
package ic.interfaces.iterable.untyped

import ic.base.throwables.Skip
import ic.struct.list.List
import ic.struct.list.fromjlist.ListFromJavaList

import java.util.ArrayList

inline fun <Item : Any?, NewItem : Any?> UntypedIterable.toList(
		crossinline convertItem: Item.() -> NewItem
): List<NewItem> {
	val javaList: ArrayList<NewItem> = ArrayList()
	forEach { item: Item ->
		try {
			javaList.add(convertItem(item))
		} catch (skip: Skip) {
			// item is skipped
		}
	}
	return ListFromJavaList(javaList)
}
