package ic.struct.list.cache

import ic.ifaces.dynamic.PossiblyDynamic
import ic.struct.list.BaseList
import ic.struct.list.List

/**
 * Converts sourceList item by item and puts an item in between each two neighbours, so n source
 * items give 2n - 1 items. Converted items are cached per source item and in-between items per
 * position, so reading the list again returns the same objects.
 */
abstract class CacheConvertListWithItemsInBetween<Item, SourceItem> : BaseList<Item>(), PossiblyDynamic {

	protected abstract val sourceList: List<SourceItem>

	protected abstract fun convertItem(sourceItem: SourceItem): Item

	protected abstract fun initItemInBetween(): Item

	private val convertedItems = HashMap<SourceItem, Item>()

	private val itemsInBetween = ArrayList<Item>()

	override val length: Long get() {
		val sourceLength = sourceList.length
		return if (sourceLength == 0L) 0L else sourceLength * 2 - 1
	}

	override fun implementGet(index: Long): Item {
		if (index % 2 == 0L) {
			val sourceItem = sourceList[index / 2]
			return convertedItems.getOrPut(sourceItem) { convertItem(sourceItem) }
		}
		val inBetweenIndex = (index / 2).toInt()
		while (itemsInBetween.size <= inBetweenIndex) itemsInBetween.add(initItemInBetween())
		return itemsInBetween[inBetweenIndex]
	}

	// The source list is read on every access.
	@Deprecated("To remove")
	override val isDynamic: Boolean get() = true

}
