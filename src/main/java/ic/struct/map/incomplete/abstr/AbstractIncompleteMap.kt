package ic.struct.map.incomplete.abstr

import ic.struct.map.abstr.AbstractMap

/**
 * The value-type-free side of an incomplete map: its keys.
 */
interface AbstractIncompleteMap<Key> : AbstractMap<Key>
