/*
 * Runs action on every item except those equal to except, compared with equals.
 */
package ic.struct.collection.ext.foreach

import ic.struct.collection.Collection

inline fun <Item> Collection<Item>.forEach(except: Item, crossinline action: (Item) -> Unit) {
	forEach {
		if (it != except) action(it)
	}
}
