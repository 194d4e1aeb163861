package ic.base.arrays.ext

import ic.base.throwables.Break

/**
 * [Synchronized][synchronized] iterating with [action] every item of [this]
 * along with index of item.
 *
 * Operation can be [broken][Break] from [action]
 */
inline fun <Item> Array<Item>.forEachIndexed(

    action: (index: Int, item: Item) -> Unit

) { synchronized(this) {

    @Suppress("LoopToCallChain")
    try {
        // The array's monitor is held during every action call, and a Break ends the loop quietly.
        for (index in indices) action(index, get(index))
    }
    catch (break_: Break) {}
}}
