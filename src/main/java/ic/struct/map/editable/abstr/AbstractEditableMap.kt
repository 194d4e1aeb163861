package ic.struct.map.editable.abstr

import ic.struct.map.countable.abstr.AbstractCountableMap

/**
 * The value-type-free side of an editable map.
 */
interface AbstractEditableMap<Key> : AbstractCountableMap<Key>
