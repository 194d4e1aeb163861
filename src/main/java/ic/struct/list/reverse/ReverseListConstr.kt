/*
 * Binds the given list as the source, so each read goes to it at the time of access.
 */
package ic.struct.list.reverse

import ic.struct.list.List

inline fun <Item> ReverseList(sourceList: List<Item>) = object : ReverseList<Item>() {
    override val sourceList = sourceList
}
