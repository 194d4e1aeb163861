/*
 * Default factory that returns a new DefaultEditableMap as the EditableMap implementation.
 */
package ic.struct.map.editable

import ic.struct.map.editable.default_.DefaultEditableMap

fun <Key, Value> EditableMap (): EditableMap<Key, Value> = DefaultEditableMap()
