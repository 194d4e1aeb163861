/*
 * Emptiness checks built on count, so a collection that is not HasCount is walked in full.
 */
package ic.struct.collection.ext.count

import ic.struct.collection.Collection

fun <Item> Collection<Item>.isEmpty(): Boolean = count == 0L

fun <Item> Collection<Item>?.isNullOrEmpty(): Boolean = this == null || (count == 0L)

/**
 * A null receiver yields false here.
 */
fun <Item> Collection<Item>?.isNotEmpty(): Boolean = !isNullOrEmpty()
