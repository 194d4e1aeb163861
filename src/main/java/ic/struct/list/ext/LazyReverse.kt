/*
 * Returns a reversed view that reads through to this list instead of copying it.
 */
package ic.struct.list.ext

import ic.struct.list.List
import ic.struct.list.reverse.ReverseList

fun <Item> List<Item>.lazyReverse(): List<Item> = ReverseList(this)
