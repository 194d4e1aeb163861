/*
 * Reports whether no item passes condition, stopping at the first match, so an empty collection
 * gives true.
 */
package ic.struct.collection.ext.reduce.find

import ic.base.escape.breakable.Break
import ic.base.kfunctions.DoNothing
import ic.ifaces.action.action1.Action1
import ic.struct.collection.Collection

fun <Item : Any> Collection<out Item>.none(
    condition: (Item) -> Boolean
): Boolean {
    var ref = false
    breakableForEach(
        object : Action1<Item> {
            override fun run(item: Item) {
                if (condition(item)) {
                    ref = true
                    throw Break
                }
            }
        },
        DoNothing
    )
    // ref marks a match, so it is negated here.
    return !ref
}
