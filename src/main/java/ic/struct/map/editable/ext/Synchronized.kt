/*
 * Each read builds a fresh SynchronizedMap, with its own mutex, around this map.
 */
package ic.struct.map.editable.ext

import ic.struct.map.editable.EditableMap
import ic.struct.map.editable.sync.SynchronizedMap

@Suppress("NOTHING_TO_INLINE")
val <Key, Value> EditableMap<Key, Value>.synchronized
    get() = SynchronizedMap( sourceEditableMap = this )
