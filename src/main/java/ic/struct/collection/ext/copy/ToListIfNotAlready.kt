/*
 * Returns the receiver itself when it already is a List, otherwise the result of copyToList.
 */
package ic.struct.collection.ext.copy

import ic.struct.collection.Collection
import ic.struct.list.List

fun <Item> Collection<Item>.toListIfNotAlready(): List<Item> = when (this) {
	is List -> this
	else -> copyToList()
}
