/*
 * Presents a source list repeated loopsCount times as one list: length is their product, and each
 * index maps back into the source by remainder.
 */
package ic.struct.list.cycle

import ic.struct.list.BaseList
import ic.struct.list.List

abstract class CycleList <out Item : Any?>: BaseList<@UnsafeVariance Item>() {
	
	abstract val sourceList: List<Item>
	abstract val loopsCount: Long
	
	override val length: Long get() = sourceList.length * loopsCount
	
	/**
	 * With three source items, index 4 reads source index 4 % 3 = 1.
	 */
	override fun implementGet(index: Long): Item = sourceList[index % sourceList.length]
	
}
