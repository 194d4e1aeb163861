/*
 * Creates an anonymous SynchronizedMap around the given map.
 */
package ic.struct.map.editable.sync

import ic.struct.map.editable.EditableMap

fun <Key, Value> SynchronizedMap (
	sourceEditableMap : EditableMap <Key, Value>
) : SynchronizedMap <Key, Value> {

	// Copied to a local so the override below returns the parameter instead of reading its own
	// property.
	val source = sourceEditableMap

	return object : SynchronizedMap<Key, Value>() {
		override val sourceEditableMap: EditableMap<Key, Value>
			get() = source
	}

}
