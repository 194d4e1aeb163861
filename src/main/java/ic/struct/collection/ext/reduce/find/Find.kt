/*
 * Searches a collection for the first item that passes condition, in the order breakableForEach
 * visits them. Every variant runs the same loop: a match is stored and flagged, and Break ends the
 * walk. With no match, NotExistsException is thrown, and each variant turns it into its own
 * outcome: passing it on, a RuntimeException, a fallback from or, null, or Skip.
 */
package ic.struct.collection.ext.reduce.find

import ic.base.escape.skippable.Skip
import ic.base.escape.skippable.Skippable
import ic.base.escape.breakable.Break
import ic.base.kfunctions.DoNothing
import ic.base.throwables.NotExistsException
import ic.ifaces.action.action1.Action1
import ic.struct.collection.Collection

@Throws(NotExistsException::class)
fun <Item : Any> Collection<out Item>.findOrThrowNotExists(condition: (Item) -> Boolean): Item {
    var result: Item? = null
    var atLeastOne = false
    breakableForEach(
        object : Action1<Item> {
            override fun run(outerItem: Item) {
                if (condition(outerItem)) {
                    result = outerItem
                    atLeastOne = true
                    throw Break
                }
            }
        },
        DoNothing
    )
    if (!atLeastOne) throw NotExistsException
    // The cast holds because result is set whenever atLeastOne is true.
    return result as Item
}

/**
 * crossinline is required because condition is called from inside an anonymous object, where a
 * non-local return is not allowed; a miss becomes a plain RuntimeException with no message.
 */
inline fun <Item : Any> Collection<out Item>.find(
    crossinline condition: (Item) -> Boolean
) : Item {
    return try {
        var result: Item? = null
        var atLeastOne = false
        breakableForEach(
            object : Action1<Item> {
                override fun run(outerItem: Item) {
                    if (condition(outerItem)) {
                        result = outerItem
                        atLeastOne = true
                        throw Break
                    }
                }
            },
            DoNothing
        )
        // Raised inside the try so the catch below maps a miss to this variant's outcome.
        if (!atLeastOne) throw NotExistsException
        result as Item
    }
    catch (notFound: NotExistsException) {
        throw RuntimeException()
    }
}

/**
 * or is invoked only when nothing matches; for example, on an empty collection condition is never
 * called and the result is whatever or() returns.
 */
inline fun <Item : Any> Collection<out Item>.find(
    crossinline or: () -> Item,
    crossinline condition: (Item) -> Boolean
) : Item {
    return try {
        var result: Item? = null
        var atLeastOne = false
        breakableForEach(
            object : Action1<Item> {
                override fun run(outerItem: Item) {
                    if (condition(outerItem)) {
                        result = outerItem
                        atLeastOne = true
                        throw Break
                    }
                }
            },
            DoNothing
        )
        if (!atLeastOne) throw NotExistsException
        result as Item
    }
    catch (notFound: NotExistsException) {
        or()
    }
}

/**
 * Catches its own NotExistsException, so a miss returns null.
 */
@Throws(NotExistsException::class)
fun <Item : Any> Collection<out Item>.findOrNull(
    condition: (Item) -> Boolean
) : Item? {
    return try {
        var result: Item? = null
        var atLeastOne = false
        breakableForEach(
            object : Action1<Item> {
                override fun run(outerItem: Item) {
                    if (condition(outerItem)) {
                        result = outerItem
                        atLeastOne = true
                        throw Break
                    }
                }
            },
            DoNothing
        )
        if (!atLeastOne) throw NotExistsException
        result
    }
    catch (notFound: NotExistsException) {
        null
    }
}

/**
 * A miss ends in throwing Skip rather than returning a value.
 */
@Skippable
@Throws(Skip::class)
inline fun <Item : Any> Collection<out Item>.findOrSkip(
    @Skippable crossinline condition: (Item) -> Boolean
) : Item {
    return try {
        var result: Item? = null
        var atLeastOne = false
        breakableForEach(
            object : Action1<Item> {
                override fun run(outerItem: Item) {
                    if (condition(outerItem)) {
                        result = outerItem
                        atLeastOne = true
                        throw Break
                    }
                }
            },
            DoNothing
        )
        if (!atLeastOne) throw NotExistsException
        result as Item
    }
    catch (notFound: NotExistsException) {
        throw Skip
    }
}
