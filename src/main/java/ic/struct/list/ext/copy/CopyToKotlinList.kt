/*
 * Returns the mutable copy, typed as a read-only Kotlin List.
 */
package ic.struct.list.ext.copy

import ic.struct.list.List

fun <Item> List<Item>.copyToKotlinList(): kotlin.collections.List<Item> {
    return copyToKotlinMutableList()
}
