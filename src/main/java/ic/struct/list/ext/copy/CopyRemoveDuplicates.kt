/*
 * Copies the list, keeping only the first occurrence of each item, compared with ==, in original
 * order: [a, b, a, c] becomes [a, b, c].
 */
package ic.struct.list.ext.copy

import ic.struct.list.List
import ic.struct.list.editable.default_.DefaultEditableList

fun <Item> List<Item>.copyRemoveDuplicates(): List<Item> {

    return DefaultEditableList<Item>().apply {

        for (index in 0L until this@copyRemoveDuplicates.length) {
            val item = this@copyRemoveDuplicates[index]
            // Linear search among the items already kept
            var contains = false
            // Scanning the output built so far makes the cost quadratic, with up to n(n-1)/2
            // comparisons for n items.
            for (keptIndex in 0L until this@apply.length) {
                if (this@apply[keptIndex] == item) {
                    contains = true
                    break
                }
            }
            if ( ! contains ) add(item)
        }

    }

}
