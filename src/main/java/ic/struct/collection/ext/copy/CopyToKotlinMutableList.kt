package ic.struct.collection.ext.copy

import ic.ifaces.action.action1.Action1
import ic.struct.collection.Collection

/**
 * Copies the items into a new Kotlin mutable list, in forEach order.
 */
fun <Item> Collection<Item>.copyToKotlinMutableList () : MutableList<Item> {
	val list = ArrayList<Item>()
	forEach(Action1 { list.add(it) })
	return list
}
