/*
 * Copies the list's items into a new array and wraps that array in ListFromArray.
 */
package ic.struct.list.ext.copy

import ic.struct.list.List
import ic.struct.list.fromarray.ListFromArray

@Suppress("UNCHECKED_CAST")
fun <Item> List<Item>.copy(): List<Item> {
    return ListFromArray(
        arrayOfNulls<Any>(this.length.toInt()).apply {
            // Array indices are Int and the list takes Long indices, hence toLong.
            for (index in indices) set(index, this@copy[index.toLong()])
        } as Array<Item>,
        true
    )
}
