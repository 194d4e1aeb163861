package ic.struct.map.incomplete.ext

import ic.struct.map.incomplete.IncompleteMap

/**
 * A key counts as present only when get returns a non-null value.
 */
fun <Key> IncompleteMap<Key, *>.containsKey (key: Key) = get(key) != null
