/*
 * Combines the two-key map contract with the incomplete map contract over Pair keys.
 */
package ic.struct.map.map2.incomplete

import ic.struct.map.incomplete.IncompleteMap
import ic.struct.map.map2.Map2

interface IncompleteMap2 <Key1, Key2, Value> :

		Map2<Key1, Key2, Value>,
		IncompleteMap<Pair<Key1, Key2>, Value>
