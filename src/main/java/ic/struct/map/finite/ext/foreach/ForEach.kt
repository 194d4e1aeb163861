/*
 * Iterates a finite map's entries by its keys; the deprecated alias delegates here.
 */
package ic.struct.map.finite.ext.foreach

import ic.struct.map.finite.FiniteMap

inline fun <Key, Value> FiniteMap<Key, Value>.forEach (
		crossinline action: (Key, Value) -> Unit
) {
	// Each value is fetched by a lookup on its key.
	keys.forEach { key -> action(key, this[key]!!) }
}

@Deprecated("Use forEach")
inline fun <Key, Value> FiniteMap<Key, Value>.nonBreakableForEach (
		crossinline action: (Key, Value) -> Unit
) { forEach(action) }
