/*
 * Reports whether every item passes condition, stopping the walk at the first failing item, so an
 * empty collection gives true.
 */
package ic.struct.collection.ext.reduce.find

import ic.base.escape.breakable.Break
import ic.base.kfunctions.DoNothing
import ic.ifaces.action.action1.Action1
import ic.struct.collection.Collection

fun <Item : Any> Collection<out Item>.all(condition: (Item) -> Boolean): Boolean {
    // Set only when an item fails, so the result is its negation.
    var atLeastOne = false
    breakableForEach(
        object : Action1<Item> {
            override fun run(item: Item) {
                if (!condition(item)) {
                    atLeastOne = true
                    throw Break
                }
            }
        },
        DoNothing
    )
    return !atLeastOne
}
