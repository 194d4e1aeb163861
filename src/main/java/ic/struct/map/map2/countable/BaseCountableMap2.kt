/*
 * Abstract countable base for maps keyed by a pair of keys.
 */
package ic.struct.map.map2.countable

import ic.struct.map.countable.BaseCountableMap

abstract class BaseCountableMap2 <Key1, Key2, Value> :

		BaseCountableMap<Pair<Key1, Key2>, Value>(),
		CountableMap2<Key1, Key2, Value>
