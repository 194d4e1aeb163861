/*
 * A Map subtype that adds no members of its own.
 */
package ic.struct.map.incomplete

import ic.struct.map.Map

interface IncompleteMap<
		Key,	Value
>: Map<Key, Value>
