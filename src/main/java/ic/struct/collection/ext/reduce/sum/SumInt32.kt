/*
 * Totals each item's Int value over the collection; an empty collection gives 0, and a sum past
 * Int.MAX_VALUE wraps around, as Kotlin Int addition does.
 */
package ic.struct.collection.ext.reduce.sum

import ic.base.kfunctions.DoNothing
import ic.ifaces.action.action1.Action1
import ic.struct.collection.Collection

fun <E : Any> Collection<out E>.sumByInt32(itemToInt32: (E) -> Int): Int {
    var sum = 0
    breakableForEach(
        object : Action1<E> {
            override fun run(item: E) {
                sum += itemToInt32(item)
            }
        },
        DoNothing
    )
    return sum
}
