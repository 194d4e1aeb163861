package ic.struct.map.incomplete

import ic.struct.map.BaseMap

/**
 * Base for maps whose key set is not every possible key.
 */
abstract class BaseIncompleteMap<Key, Value> : BaseMap<Key, Value>(), IncompleteMap<Key, Value>
