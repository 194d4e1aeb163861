/*
 * Builds arrays from toJavaList; the reified type parameters let toTypedArray create an array of
 * the right element type.
 */
package ic.interfaces.iterable.ext

import ic.interfaces.iterable.Iterable

inline fun <reified Item> Iterable<Item>.toArray () : Array<Item> = toJavaList().toTypedArray()

inline fun <SourceItem, reified NewItem> Iterable<SourceItem>.toArray (
	noinline convertItem: (SourceItem) -> NewItem
) : Array<NewItem>
= toJavaList().map(convertItem).toTypedArray()
