/*
 * Lazy mapped view of sourceList: each get converts the source item at the same index, passing the
 * index too, and length follows the source.
 */
package ic.struct.list

import ic.annotations.Valid

abstract class ConvertList<Item, SourceItem>() : BaseList<Item>() {


	override fun implementGet(@Valid index: Long): Item {
		return convertItem(index.toInt(), sourceList[index])
	}


	override val length: Long get() = sourceList.length

	protected abstract fun convertItem(index: Int, sourceItem: SourceItem): Item

	protected abstract val sourceList: List<SourceItem>


}
