/*
 * Abstract base for incomplete maps keyed by a pair of keys.
 */
package ic.struct.map.map2.incomplete

import ic.struct.map.incomplete.BaseIncompleteMap

abstract class BaseIncompleteMap2 <Key1, Key2, Value> :

		BaseIncompleteMap<Pair<Key1, Key2>, Value>(),
		IncompleteMap2<Key1, Key2, Value>
