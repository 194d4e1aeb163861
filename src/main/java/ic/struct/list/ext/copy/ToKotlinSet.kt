/*
 * Copies the items into a new Kotlin mutable set, so equal items collapse into one.
 */
package ic.struct.list.ext.copy

import ic.struct.list.List

fun <Item> List<Item>.toKotlinSet(): Set<Item> {
    return mutableSetOf<Item>().apply {
        for (index in 0L until this@toKotlinSet.length) add(this@toKotlinSet[index])
    }
}
