/*
 * Extension helpers over standard collections: copy-and-modify forks, first-match searches,
 * conversion into ic.struct lists and sets, and a get-or-create on maps that locks the map. The
 * fork helpers copy through toMutableList and never touch the receiver, while removeOne edits its
 * receiver in place.
 */
package ic.base.jcollections

import ic.base.throwables.NotExists
import ic.base.throwables.Skip
import ic.struct.list.editable.array.ArrayEditableList
import ic.struct.set.countable.CountableSet

/**
 * @return new [MutableList] that contains all elements of [Iterable] and an [item]
 */
@Suppress("NOTHING_TO_INLINE")
inline fun <Item> Iterable<Item>.forkAdd(item: Item) = toMutableList().apply { add(item) }

/**
 * Returns a fresh copy without any item that matches predicate, leaving the receiver unchanged.
 */
@Suppress("NOTHING_TO_INLINE")
inline fun <Item> Iterable<Item>.forkRemove(noinline predicate: (Item) -> Boolean) =
    toMutableList().apply { removeAll(predicate) }

@Suppress("NOTHING_TO_INLINE")
inline fun <Item> Iterable<Item>.atLeastOne(predicate: (Item) -> Boolean) : Boolean {

    for (item in this) {
        if (predicate(item)) return true
    }
    return false
}

/**
 * Walks from index 0 and returns the first match, so [4, 7] with it > 5 gives 1; an empty list or
 * no match throws NotExists.Runtime.
 */
inline fun <Item> List<Item>.findIndex(predicate: (item: Item) -> Boolean): Int {

    val lastIndex = size - 1
    var i = 0

    if (lastIndex >= 0) {
        while (true) {
            if (predicate(this[i])) return i
            if (i++ >= lastIndex) break
        }
    }
    throw NotExists.Runtime()
}

/**
 * Removes only the first matching item; if nothing matches, the list is left as is.
 */
inline fun <Item> MutableList<Item>.removeOne(predicate: (item: Item) -> Boolean) {

    val lastIndex = size - 1
    var i = 0

    if (lastIndex >= 0) {
        while (true) {
            if (predicate(this[i])) {
                removeAt(i)
                return
            }
            if (i++ >= lastIndex) break
        }
    }
}

/**
 * @return [ic.struct.list.List] that contains all elements of [Iterable]
 */
@Suppress("NOTHING_TO_INLINE")
inline fun <Item> Iterable<Item>.toList(): ic.struct.list.List<Item> = ArrayEditableList<Item>().also { list ->

    this.forEach { list.add(it) }
}

@Suppress("NOTHING_TO_INLINE")
inline fun <Item, NewItem> Iterable<Item>.toList(convertItem: (Item) -> NewItem): ic.struct.list.List<NewItem> = ArrayEditableList<NewItem>().also { list ->

    onEach {

        // A Skip from convertItem drops only that item; later items still convert.
        try { list.add(

            convertItem(it)
        )}
        catch (ignored: Skip) {}
    }

}

/**
 * @return [Value], if it's already in the map. Otherwise [createItem]
 * will be invoked and its result added to map and returned.
 *
 * Synchronized on the map
 */
@Suppress("NOTHING_TO_INLINE")
inline fun <Key, Value> MutableMap<Key, Value>.createIfNull (

    key: Key,
    createItem: () -> Value

) = synchronized(this) {

    get(key) ?: createItem().also { put(key, it) }
}

/**
 * Drains the iterator into a HashSet, so duplicates collapse into one entry.
 */
inline fun <Item> Iterator<Item>.toCountableSet(): CountableSet<Item> {

    val set = HashSet<Item>()
    for (item in this) set.plusAssign(item)

    return CountableSet.FromJavaSet(set)
}
