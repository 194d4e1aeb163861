package ic.struct.set.editable.hash

import ic.struct.set.editable.default_.DefaultEditableSet

/**
 * The older name of DefaultEditableSet, which keeps its items in a hash grid.
 */
typealias HashSet<Item> = DefaultEditableSet<Item>
