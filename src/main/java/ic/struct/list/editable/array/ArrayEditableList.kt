package ic.struct.list.editable.array

import ic.struct.list.editable.default_.DefaultEditableList

/**
 * The older name of DefaultEditableList, which keeps its items in an array once it holds more than eight.
 */
typealias ArrayEditableList<Item> = DefaultEditableList<Item>
