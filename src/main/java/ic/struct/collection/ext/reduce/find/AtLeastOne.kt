/*
 * Reports whether any item passes condition, ending the walk by throwing Break at the first match,
 * so an empty collection gives false.
 */
package ic.struct.collection.ext.reduce.find

import ic.base.escape.breakable.Break
import ic.base.kfunctions.DoNothing
import ic.ifaces.action.action1.Action1
import ic.struct.collection.Collection

fun <Item : Any> Collection<out Item>.atLeastOne(condition: (Item) -> Boolean): Boolean {
    // Becomes true only on a match and is returned as is.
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
    return ref
}
