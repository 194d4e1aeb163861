/*
 * Builds a new list by converting each item of an untyped iterable, and leaves out the items whose
 * conversion throws Skip.
 */
package ic.interfaces.iterable.untyped

import ic.base.throwables.Skip
import ic.struct.list.List
import ic.struct.list.fromjlist.ListFromJavaList

import java.util.ArrayList

fun <Item : Any?, NewItem : Any?> UntypedIterable.copyConvert(
		convertItem: (item: Item) -> NewItem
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
