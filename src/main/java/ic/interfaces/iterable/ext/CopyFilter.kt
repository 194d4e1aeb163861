/*
 * Keeps the items the predicate accepts, in order, collecting them in a Java ArrayList and
 * wrapping it; a Skip from the predicate drops that item.
 */
package ic.interfaces.iterable.ext

import ic.base.throwables.Skip
import ic.interfaces.iterable.Iterable
import ic.struct.list.List
import ic.struct.list.fromjlist.ListFromJavaList

inline fun <Item> Iterable<Item>.copyFilter (crossinline predicate: (Item) -> Boolean): List<Item> {
	val result = ArrayList<Item>()
	forEach { try { if (predicate(it)) result.add(it) } catch (skip: Skip) {} }
	return ListFromJavaList(result)
}
