/*
 * Breakable map iteration that calls doInBetween between consecutive entries, built on the key
 * set's breakable iteration.
 */
package ic.struct.map.finite.ext.foreach

import ic.base.kfunctions.DoNothing
import ic.struct.map.finite.FiniteMap

@Deprecated("To remove")
inline fun <Key, Value> FiniteMap<Key, Value>.breakableForEach (
		noinline onBreak: () -> Unit = DoNothing,
		crossinline doInBetween: () -> Unit,
		crossinline action: (Key, Value) -> Unit
) {
	// doInBetween runs before every entry except the first one
	var atLeastOne = false
	// With three keys, the first call only sets atLeastOne, so doInBetween runs two times.
	keys.breakableForEach(
			onBreak = onBreak,
			action = { key -> if (atLeastOne) doInBetween() else atLeastOne = true; action(key, this[key]!!) }
	)
}
