/*
 * Declares an item sink; both default addAll overloads, one for the ic Iterable and one for
 * Kotlin's Iterable, call add once per item.
 */
package ic.interfaces.adder

import ic.interfaces.iterable.ext.forEach

interface Adder <in Item> {

    fun addAll (items: ic.interfaces.iterable.Iterable<@UnsafeVariance Item>) {
        items.forEach {
            add(it)
        }
    }

    fun addAll (items: Iterable<Item>) {
        for (item in items) {
            add(item)
        }
    }

    fun add (item: Item)

}
