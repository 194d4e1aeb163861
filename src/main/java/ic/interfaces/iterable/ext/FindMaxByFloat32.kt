/*
 * Finds the item with the largest Float key in a single pass. When there are no items it throws
 * the checked Empty, or in the second variant Empty.Runtime wrapping it.
 */
package ic.interfaces.iterable.ext

import ic.base.throwables.Empty
import ic.interfaces.iterable.Iterable

@Throws(Empty::class)
fun <Item> Iterable<Item>.findMaxByFloat32OrThrowEmpty(itemToFlt: (Item) -> Float): Item {

    var isFound = false

    var maxItem: Item? = null
    // The first item's key replaces the 0f start, so negative keys compare correctly.
    var maxFloat32 = 0f

    forEach { item ->
        if (isFound) {
            val float32 = itemToFlt(item)
            // Strict > keeps the first of tied keys, and a NaN key never compares greater, so it
            // replaces nothing.
            if (float32 > maxFloat32) {
                maxFloat32 = float32
                maxItem = item
            }
        } else {
            isFound = true
            maxFloat32 = itemToFlt(item)
            maxItem = item
        }
    }

    if (!isFound) throw Empty.EMPTY

    return maxItem as Item
}


fun <Item> Iterable<Item>.findMaxByFloat32(itemToFloat32: (Item) -> Float): Item {

    return try {

        var isFound = false

        var maxItem: Item? = null
        var maxFloat32 = 0f

        forEach { item ->
            if (isFound) {
                val float32 = itemToFloat32(item)
                if (float32 > maxFloat32) {
                    maxFloat32 = float32
                    maxItem = item
                }
            } else {
                isFound = true
                maxFloat32 = itemToFloat32(item)
                maxItem = item
            }
        }

        if (!isFound) throw Empty.EMPTY

        maxItem as Item

    } catch (empty: Empty) {
        throw Empty.Runtime(empty)
    }

}
