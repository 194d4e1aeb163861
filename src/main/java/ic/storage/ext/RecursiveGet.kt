/*
 * Follows a key path through nested storages, indexing each level by the next key, and casts the
 * final value unchecked.
 */
package ic.storage.ext

import ic.base.throwables.Break
import ic.interfaces.iterable.ext.forEach
import ic.storage.Storage
import ic.struct.list.List

fun <Key, Value> Storage<Key>.recursiveGet (path: List<Key>) : Value {

	var result: Any? = this
	path.forEach { key ->
		if (result != null) {
			@Suppress("UNCHECKED_CAST")
			result = (result as Storage<Key>)[key]
		}
		else {
			throw Break
		}
	}
	@Suppress("UNCHECKED_CAST")
	return result as Value

}
