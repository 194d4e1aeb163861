/*
 * Checks whether the list begins with the items of start, comparing with !=.
 */
package ic.struct.list.ext

import ic.struct.list.List

fun <Item> List<Item>.startsWith(start: List<Item>): Boolean {

    val length = start.length

    // A shorter receiver cannot hold the prefix; an empty start matches.
    return if ( this.length < length ) { false } else {

        for (index in 0L until length) {
            if (this[index] != start[index]) return false
        }

        true

    }

}
