package ic.struct.list.fromjlist

import ic.struct.list.BaseList

/**
 * A list view of a Java (Kotlin) list: nothing is copied, so later changes to it show through.
 */
class ListFromJavaList<Item> (

	private val jList: kotlin.collections.List<Item>

) : BaseList<Item>() {

	override val isListImmutable get() = false

	override val length get() = jList.size.toLong()

	override fun implementGet (index: Long) : Item = jList[index.toInt()]

}
