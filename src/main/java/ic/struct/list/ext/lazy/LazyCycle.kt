/*
 * Builds a CycleList from the receiver list and loopsCount; this function itself walks no items.
 */
package ic.struct.list.ext.lazy

import ic.struct.list.List

fun <Item> List<Item>.lazyCycle (loopsCount: Long): List<Item> = ic.struct.list.cycle.CycleList(this, loopsCount)
