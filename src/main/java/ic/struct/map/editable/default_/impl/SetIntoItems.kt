/*
 * Sets or removes one entry in eight fixed key/value field pairs, and a null value means removal.
 * A removal clears the matching pair and decrements countField, while a removal with no match
 * changes nothing. An insert overwrites a matching key in place without counting. Otherwise it
 * fills the first empty pair. When all eight are taken, it moves every entry into a newly
 * allocated grid.
 */
package ic.struct.map.editable.default_.impl

import ic.struct.map.editable.default_.DefaultEditableMap

internal fun <Key, Value> DefaultEditableMap<Key, Value>.setIntoItems (key: Key, value: Value) {

	if (value == null) {
		if (key0 == key) {
			key0 = null
			value0 = null
			countField--
			return
		}
		if (key1 == key) {
			key1 = null
			value1 = null
			countField--
			return
		}
		if (key2 == key) {
			key2 = null
			value2 = null
			countField--
			return
		}
		if (key3 == key) {
			key3 = null
			value3 = null
			countField--
			return
		}
		if (key4 == key) {
			key4 = null
			value4 = null
			countField--
			return
		}
		if (key5 == key) {
			key5 = null
			value5 = null
			countField--
			return
		}
		if (key6 == key) {
			key6 = null
			value6 = null
			countField--
			return
		}
		if (key7 == key) {
			key7 = null
			value7 = null
			countField--
			return
		}
		return

	} else {
		// All eight pairs are checked for a match before any empty one is taken, because removals
		// can leave the key after a hole.
		if (key0 == key) {
			value0 = value
			return
		}
		if (key1 == key) {
			value1 = value
			return
		}
		if (key2 == key) {
			value2 = value
			return
		}
		if (key3 == key) {
			value3 = value
			return
		}
		if (key4 == key) {
			value4 = value
			return
		}
		if (key5 == key) {
			value5 = value
			return
		}
		if (key6 == key) {
			value6 = value
			return
		}
		if (key7 == key) {
			value7 = value
			return
		}

		if (key0 == null) {
			key0 = key
			value0 = value
		} else if (key1 == null) {
			key1 = key
			value1 = value
		} else if (key2 == null) {
			key2 = key
			value2 = value
		} else if (key3 == null) {
			key3 = key
			value3 = value
		} else if (key4 == null) {
			key4 = key
			value4 = value
		} else if (key5 == null) {
			key5 = key
			value5 = value
		} else if (key6 == null) {
			key6 = key
			value6 = value
		} else if (key7 == null) {
			key7 = key
			value7 = value
		} else {
			// All item slots are taken: move everything into the grid
			grid = arrayOfNulls(bucketsCount * bucketSize)
			// Each occupied pair is added into the new grid, then emptyItems clears the fields,
			// and the incoming pair goes in last.
			key0?.also { addIntoGrid(it, value0 as Value) }
			key1?.also { addIntoGrid(it, value1 as Value) }
			key2?.also { addIntoGrid(it, value2 as Value) }
			key3?.also { addIntoGrid(it, value3 as Value) }
			key4?.also { addIntoGrid(it, value4 as Value) }
			key5?.also { addIntoGrid(it, value5 as Value) }
			key6?.also { addIntoGrid(it, value6 as Value) }
			key7?.also { addIntoGrid(it, value7 as Value) }
			emptyItems()
			addIntoGrid(key, value)
		}

		// Reached on every real insert, whether into a field or into the grid, since overwrites
		// returned earlier.
		countField++
		return

	}

}
