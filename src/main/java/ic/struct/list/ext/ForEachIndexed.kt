/*
 * Visits each item with its index, and an action throwing Break ends the loop early.
 */
package ic.struct.list.ext

import ic.base.throwables.Break
import ic.struct.list.List

inline fun <Item> List<Item>.forEachIndexed(action: (index: Int, Item) -> Unit) {
    val length = this.length
    for (i in 0 until length) {
        try { action(i.toInt(), this[i]) }
        catch (ignore: Break) { break }
    }
}
