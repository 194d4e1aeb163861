package ic.struct.collection.ext.copy

import ic.ifaces.action.action1.Action1
import ic.struct.collection.Collection
import ic.struct.set.editable.EditableSet
import ic.struct.set.editable.default_.DefaultEditableSet

/**
 * Copies the items into a new editable set; repeated items are kept once.
 */
fun <Item> Collection<Item>.copyToEditableSet () : EditableSet<Item> {
	val set: EditableSet<Item> = DefaultEditableSet()
	forEach(Action1 { set.addIfNotExists(it) })
	return set
}
