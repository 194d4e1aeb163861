/*
 * Walks a finite map's entries through its key set's breakable iteration.
 */
package ic.struct.map.finite.ext.foreach

import ic.base.kfunctions.DoNothing
import ic.struct.map.finite.FiniteMap

@Deprecated("To remove")
inline fun <Key, Value> FiniteMap<Key, Value>.breakableForEach (
		noinline onBreak: () -> Unit = DoNothing,
		crossinline action: (Key, Value) -> Unit
) {
	// Each value comes from a key lookup; !! throws if the lookup returns null.
	keys.breakableForEach(
			onBreak = onBreak,
			action = { key -> action(key, this[key]!!) }
	)
}
