/*
 * Adds each item's BigDecimal value over the whole collection, starting from ZERO, so an empty
 * collection sums to zero.
 */
package ic.struct.collection.ext.reduce.sum

import ic.base.kfunctions.DoNothing
import ic.ifaces.action.action1.Action1
import ic.struct.collection.Collection

import java.math.BigDecimal

fun <E : Any> Collection<out E>.sumByBigDecimal(
    itemToBigDecimal: (E) -> BigDecimal
): BigDecimal {
    var sum = BigDecimal.ZERO


    breakableForEach(
        object : Action1<E> {
            override fun run(item: E) {
                // For example, 1.5 and 2 give 3.5.
                sum += itemToBigDecimal(item)
            }
        },
        DoNothing
    )


    return sum
}
