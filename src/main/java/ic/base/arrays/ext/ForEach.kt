package ic.base.arrays.ext

import ic.interfaces.action.Action1

/**
 * Runs the action on each item in array order.
 */
fun <Item> Array<out Item>.forEach (action: Action1<in Item>) {
	for (item in this) action.run(item)
}
