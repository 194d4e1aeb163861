/*
 * Factory functions that build collections from no items or from a list of items.
 */
package ic.struct.collection

import ic.struct.collection.empty.EmptyCollection
import ic.struct.list.fromarray.ListFromArray
import java.util.Arrays

/**
 * Returns the one shared empty instance, cast to the requested item type.
 */
fun <Item> Collection() : Collection<Item> = EmptyCollection as Collection<Item>

/**
 * Copies the varargs first, so an array spread in by the caller cannot change a list marked
 * immutable.
 */
fun <Item> Collection(vararg items: Item) : Collection<Item> = ListFromArray(Arrays.copyOf(items, items.size), isArrayImmutable = true)
