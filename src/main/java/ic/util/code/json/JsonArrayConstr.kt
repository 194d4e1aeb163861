/*
 * Factory functions for JsonArray. Each building overload starts from an empty
 * JsonArrayFromOrgJson and appends items in source order. Sequences are read through an iterator
 * until End or Break is thrown. Lists are read by index and stop on Break. The converting
 * overloads drop any item whose converter throws Skip and report that Skip to Crashlytics. The
 * overload that takes a string is deprecated and always throws.
 */
package ic.util.code.json

import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics

import ic.base.escape.breakable.Break
import ic.base.escape.skippable.Skip
import ic.base.throwables.End
import ic.base.throwables.NotSupportedException
import ic.struct.collection.Collection
import ic.struct.list.List
import ic.struct.sequence.Sequence
import ic.util.code.json.impl.JsonArrayFromOrgJson
import ic.struct.collection.ext.foreach.breakableForEach

inline fun JsonArray(): JsonArray {
    return JsonArrayFromOrgJson()
}

/**
 * Always throws NotSupportedException.Runtime, whatever jsonString is; the deprecation message
 * points to JsonArray.parse instead.
 */
@Deprecated("Use JsonArray.parse")
fun JsonArray(jsonString: String): JsonArray {
    throw NotSupportedException.Runtime("Deprecated")
}

fun JsonArray(vararg items: Any?) = JsonArray().also { instance ->
    items.forEach { item ->
        instance.add(item)
    }
}

/**
 * A Break or End thrown by getNextOrThrowEnd or add ends the loop normally. Any other exception
 * propagates, and the partly built array is discarded.
 */
fun JsonArray(items: Sequence<Any?>) = JsonArray().also { jsonArray: JsonArray ->
    val ownIterator = items.newIterator()
    while (true) try {
        jsonArray.add(
            item = ownIterator.getNextOrThrowEnd()
        )
    } catch (endOfLoop: Break) {
        break
    } catch (endOfLoop: End) {
        break
    }
}

inline fun JsonArray(items: Collection<Any?>) = JsonArray().also { jsonArray: JsonArray ->
    items.breakableForEach { item: Any? ->
        jsonArray.add(item)
    }
}

/**
 * Copies items at indices 0 to length-1. A Break from get or add stops copying and keeps the items
 * added so far. For example, a Break at index 2 of 5 yields two items.
 */
inline fun JsonArray(items: List<Any?>) = JsonArray().also { jsonArray: JsonArray ->
    val length = items.length
    var index: Long = 0
    while (index < length) {
        try {
            jsonArray.add(
                item = items.get(index)
            )
        } catch (endOfLoop: Break) {
            break
        }
        index++
    }
}

inline fun JsonArray(items: Iterable<Any?>): JsonArray {
    val instance = JsonArray()
    items.forEach { item ->
        instance.add(item)
    }
    return instance
}

/**
 * Items whose converter throws Skip are left out, so the result can be shorter than the source.
 * For example, if the second of three items throws Skip, the array holds two items.
 */
inline fun <SourceItem> JsonArray(
    sourceItems: Collection<SourceItem>,
    crossinline convertItem: (SourceItem) -> Any?
) = JsonArray().also { jsonArray: JsonArray ->
    sourceItems.breakableForEach { sourceItem: SourceItem ->
        try {
            jsonArray.add(
                item = convertItem(sourceItem)
            )
        } catch (skip: Skip) {
            // The Skip is recorded as a non-fatal Crashlytics report rather than rethrown, and the
            // loop continues with the next item.
            Firebase.crashlytics.recordException(skip)
        }
    }
}

/**
 * Same skipping behaviour as the Collection overload, but iterates a Kotlin Iterable.
 */
inline fun <SourceItem> JsonArray(
    sourceItems: Iterable<SourceItem>,
    convertItem: (SourceItem) -> Any?
): JsonArray {
    val instance = JsonArray()
    sourceItems.forEach { sourceItem ->
        try {
            instance.add(convertItem(sourceItem))
        } catch (skip: Skip) {
            Firebase.crashlytics.recordException(skip)
        }
    }
    return instance
}
