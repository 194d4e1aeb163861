/*
 * Converts the items along with their positions; index++ runs before convertItem, so a skipped
 * item still uses up its index: skipping b in a, b, c converts with indices 0 and 2.
 */
package ic.interfaces.iterable.ext

import ic.base.throwables.Skip
import ic.interfaces.iterable.Iterable
import ic.struct.list.List
import ic.struct.list.editable.array.ArrayEditableList

inline fun <SourceItem, NewItem> Iterable<SourceItem>.copyConvertIndexed (
	crossinline convertItem: (index: Int, item: SourceItem) -> NewItem
): List<NewItem> {
	val result = ArrayEditableList<NewItem>()
	var index = 0
	forEach { try { result.add(convertItem(index++, it)) } catch (skip: Skip) {} }
	return result
}
