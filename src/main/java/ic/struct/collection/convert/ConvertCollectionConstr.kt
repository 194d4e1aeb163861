/*
 * Builds a ConvertCollection from a source collection and a function, without declaring a
 * subclass.
 */
package ic.struct.collection.convert

import ic.struct.collection.Collection

fun <Item, SourceItem> ConvertCollection (
	sourceCollection: Collection<SourceItem>,
	convertItem: (SourceItem) -> Item
) : ConvertCollection<Item, SourceItem> {
	val source = sourceCollection
	return object : ConvertCollection<Item, SourceItem>() {
		/**
		 * Each walk goes through the captured source, so current source items show.
		 */
		override val sourceCollection get() = source
		override fun convertItem (sourceItem: SourceItem) = convertItem(sourceItem)
	}
}
