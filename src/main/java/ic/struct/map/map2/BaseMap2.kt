/*
 * Abstract base for maps keyed by a pair of keys.
 */
package ic.struct.map.map2

import ic.struct.map.BaseMap

abstract class BaseMap2 <Key1, Key2, Value> :

		BaseMap<Pair<Key1, Key2>, Value>(),
		Map2<Key1, Key2, Value>
