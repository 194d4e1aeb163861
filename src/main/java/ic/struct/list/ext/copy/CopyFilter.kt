/*
 * Builds a new editable list that holds, in their original order, only the items for which
 * condition returns true.
 */
package ic.struct.list.ext.copy

import ic.struct.list.List
import ic.struct.list.editable.default_.DefaultEditableList

fun <Item> List<Item>.copyFilter(condition: (item: Item) -> Boolean): List<Item> {

    return DefaultEditableList<Item>().apply {
        for (index in 0L until this@copyFilter.length) {
            val item = this@copyFilter[index]
            if ( condition(item) ) add(item)
        }
    }

}
