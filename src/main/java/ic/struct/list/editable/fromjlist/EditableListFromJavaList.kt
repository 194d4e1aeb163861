package ic.struct.list.editable.fromjlist

import ic.struct.list.editable.BaseEditableList

/**
 * An editable list over a Java (Kotlin) mutable list: edits go to that list, and its changes show through.
 */
class EditableListFromJavaList<Item> (

	private val javaList: MutableList<Item>

) : BaseEditableList<Item>() {

	override val length get() = javaList.size.toLong()

	override fun implementGet (index: Long) : Item = javaList[index.toInt()]

	override fun implementSet (index: Long, item: Item) {
		javaList[index.toInt()] = item
	}

	override fun implementInsert (index: Long, item: Item) {
		javaList.add(index.toInt(), item)
	}

	override fun implementRemove (index: Long) {
		javaList.removeAt(index.toInt())
	}

}
