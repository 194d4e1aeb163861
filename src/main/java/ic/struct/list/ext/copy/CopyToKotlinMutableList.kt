/*
 * Copies the items in order into a new Kotlin MutableList, reading them by Long index.
 */
package ic.struct.list.ext.copy

import ic.struct.list.List

fun <Item> List<Item>.copyToKotlinMutableList(): kotlin.collections.MutableList<Item> {
    return mutableListOf<Item>().apply {
        for (index in 0L until this@copyToKotlinMutableList.length) add(this@copyToKotlinMutableList[index])
    }
}
