/*
 * Right fold: each action gets a lazy thunk for the rest of the list, and or() supplies the result
 * past the end.
 */
package ic.struct.list.ext

import ic.struct.list.List

fun <Item, Result> List<Item>.reduce(
    startIndex: Int = 0,
    or: () -> Result,
    action: (Item, () -> Result) -> Result
): Result {
    return if (startIndex < this.length) {
        action(this[startIndex.toLong()]) {
            // The rest is reduced only if the action calls this thunk.
            this.reduce(startIndex.inc(), or, action)
        }
    } else {
        or()
    }
}
