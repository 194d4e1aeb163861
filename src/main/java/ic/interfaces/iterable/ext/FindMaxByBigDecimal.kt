/*
 * Finds the item with the largest BigDecimal key in a single pass and uses the first item as the
 * starting maximum. The two variants differ only in throwing the checked Empty or wrapping it in
 * Empty.Runtime when there are no items.
 */
package ic.interfaces.iterable.ext

import ic.base.throwables.Empty
import ic.interfaces.iterable.Iterable
import java.math.BigDecimal

@Throws(Empty::class)
fun <Item> Iterable<Item>.findMaxByBigDecimalOrThrowEmpty(itemToBigDecimal: (Item) -> BigDecimal): Item {

    var isFound = false

    var maxItem: Item? = null
    // The first item's key overwrites the ZERO start, so keys -5, -2, -9 still pick the item keyed
    // -2.
    var maxDecimal = BigDecimal.ZERO

    forEach { item ->
        if (isFound) {
            val decimal = itemToBigDecimal(item)
            // Strict > keeps the earliest of tied maxima, and compareTo ignores scale, so 1.0 and
            // 1.00 count as a tie.
            if (decimal > maxDecimal) {
                maxDecimal = decimal
                maxItem = item
            }
        } else {
            isFound = true
            maxDecimal = itemToBigDecimal(item)
            maxItem = item
        }
    }

    if (!isFound) throw Empty.EMPTY

    return maxItem as Item
}


fun <Item> Iterable<Item>.findMaxByBigDecimal(itemToBigDecimal: (Item) -> BigDecimal): Item {

    return try {

        var isFound = false

        var maxItem: Item? = null
        var maxDecimal = BigDecimal.ZERO

        forEach { item ->
            if (isFound) {
                val decimal = itemToBigDecimal(item)
                if (decimal > maxDecimal) {
                    maxDecimal = decimal
                    maxItem = item
                }
            } else {
                isFound = true
                maxDecimal = itemToBigDecimal(item)
                maxItem = item
            }
        }

        if (!isFound) throw Empty.EMPTY

        maxItem as Item

    } catch (empty: Empty) {
        throw Empty.Runtime(empty)
    }

}
