/*
 * Builds anonymous ConvertList views from a lambda, over either a List or a JavaList. The JavaList
 * form wraps its source in a ListFromJavaList once, and conversion then runs on every get.
 */
package ic.struct.list

import ic.struct.list.fromjlist.ListFromJavaList

fun <Item, SourceItem> ConvertList(
	sourceList: List<SourceItem>, convertItem: (Int, SourceItem) -> Item
) : List<Item> = object : ConvertList<Item, SourceItem>() {

	// Resolves to the factory's sourceList parameter, because Kotlin looks up enclosing locals
	// before members of the object.
	override val sourceList: List<SourceItem> get() = sourceList

	override fun convertItem(index: Int, sourceItem: SourceItem) : Item = convertItem(
		index,
		sourceItem
	)

}

fun <Item, SourceItem> ConvertList(
	sourceList: JavaList<SourceItem>, convertItem: (Int, SourceItem) -> Item
) : List<Item> {

	val list = ListFromJavaList(jList = sourceList)

	return object : ConvertList<Item, SourceItem>() {

		override val sourceList: List<SourceItem> get() = list

		override fun convertItem(index: Int, sourceItem: SourceItem): Item = convertItem(index, sourceItem)

	}
}
