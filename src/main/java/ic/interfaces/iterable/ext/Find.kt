/*
 * Searches the items in order for the first one that matches a predicate, with five variants that
 * differ only in what happens when nothing matches: throw the checked NotExists, throw
 * NotExists.Runtime, throw Skip, run a callback or return null. Each variant records the match in
 * local variables and throws Break to end forEach early.
 */
package ic.interfaces.iterable.ext

import ic.base.throwables.Break
import ic.base.throwables.NotExists
import ic.base.throwables.Skip
import ic.interfaces.iterable.Iterable


fun <Item> Iterable<Item>.findOrThrowNotExists(predicate: (Item) -> Boolean): Item {
    // A separate flag is kept because Item may be nullable, so a null foundItem can still be a
    // genuine match.
    var isFound = false
    var foundItem: Item? = null
    forEach { element ->
        if (predicate(element)) {
            isFound = true
            foundItem = element
            // Stops the iteration at the first matching item
            throw Break
        }
    }
    if (!isFound) throw NotExists.NOT_EXISTS
    return foundItem as Item
}


fun <Item> Iterable<Item>.find(predicate: (Item) -> Boolean): Item {
    return try {
        var isFound = false
        var foundItem: Item? = null
        forEach { element ->
            if (predicate(element)) {
                isFound = true
                foundItem = element
                throw Break
            }
        }
        if (!isFound) throw NotExists.NOT_EXISTS
        foundItem as Item
    } catch (exists: NotExists) {
        throw NotExists.Runtime(exists)
    }
}


fun <Item> Iterable<Item>.findOrSkip(predicate: (Item) -> Boolean): Item {
    return try {
        var isFound = false
        var foundItem: Item? = null
        forEach { element ->
            if (predicate(element)) {
                isFound = true
                foundItem = element
                throw Break
            }
        }
        if (!isFound) throw NotExists.NOT_EXISTS
        foundItem as Item
    } catch (exists: NotExists) {
        // Turns absence into Skip, so a convertOrSkip lambda that calls this rejects its current
        // item instead of failing.
        throw Skip
    }
}


fun <Item> Iterable<Item>.find(
    predicate: (Item) -> Boolean,
    onFound: (Item) -> Unit = {},
    onNotFound: () -> Unit
) {
    val element = try {
        var isFound = false
        var foundItem: Item? = null
        forEach { element ->
            if (predicate(element)) {
                isFound = true
                foundItem = element
                throw Break
            }
        }
        if (!isFound) throw NotExists.NOT_EXISTS
        foundItem as Item
    } catch (notExists: NotExists) {
        onNotFound()
        return
    }
    // onFound runs outside the try, so a NotExists that it throws propagates instead of triggering
    // onNotFound.
    onFound(element)
}


fun <Item> Iterable<Item>.findOrNull(predicate: (Item) -> Boolean): Item? {
    return try {
        var isFound = false
        var foundItem: Item? = null
        forEach { element ->
            if (predicate(element)) {
                isFound = true
                foundItem = element
                throw Break
            }
        }
        if (!isFound) throw NotExists.NOT_EXISTS
        foundItem
    } catch (notExists: NotExists) {
        null
    }
}
