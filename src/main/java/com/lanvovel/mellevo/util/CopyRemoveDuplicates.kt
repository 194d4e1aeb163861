/*
 * Returns a new list that keeps each item's first occurrence in order, checking every new item
 * against all items already kept.
 */
package com.lanvovel.mellevo.util

fun <Item> Iterable<Item>.copyRemoveDuplicates(
    equals: (Item, Item) -> Boolean = { item1, item2 -> item1 == item2 }
): List<Item> {
    val items = mutableListOf<Item>()

    items@ for (item in this) {
        for (selectedItem in items)
            if (equals(selectedItem, item))
                continue@items

        items.add(item)
    }

    return items
}
