/*
 * Returns the conversion of the first item that convertOrSkip does not reject. The lambda rejects
 * an item by throwing Skip, which is caught for that item so the search moves on, and the first
 * value it returns ends the loop through Break. Absence is reported either by NotExists or by
 * null.
 */
package ic.interfaces.iterable.ext

import ic.base.throwables.Break
import ic.base.throwables.NotExists
import ic.base.throwables.Skip
import ic.interfaces.iterable.Iterable

@Throws(NotExists::class)
fun <Item, Result> Iterable<Item>.findConvertOrThrowNotExists(convertOrSkip: (Item) -> Result): Result {
    var isFound = false
    var result: Result? = null
    forEach { item ->
        try {
            // A Skip thrown here jumps past the flag update and leaves isFound false for that
            // item.
            result = convertOrSkip(item)
            isFound = true
            // Stops the iteration at the first converted item
            throw Break
        } catch (skip: Skip) {
        }
    }
    if (!isFound) throw NotExists.NOT_EXISTS
    return result as Result
}

fun <Item, Result> Iterable<Item>.findConvertOrNull(convertOrSkip: (Item) -> Result): Result? {

    return try {
        var isFound = false
        var result: Result? = null
        forEach { item ->
            try {
                result = convertOrSkip(item)
                isFound = true
                throw Break
            } catch (skip: Skip) {
            }
        }
        if (!isFound) throw NotExists.NOT_EXISTS
        result as Result
    } catch (notExists: NotExists) {
        null
    }
}
