/*
 * Builds a CycleList whose getters return the captured arguments, and which reports itself as
 * immutable.
 */
package ic.struct.list.cycle

import ic.struct.list.List

inline fun <Item : Any?> CycleList (
	
	sourceList: List<Item>,
	loopsCount: Long
	
): CycleList<Item> = object : CycleList<Item>() {
	override val sourceList get() = sourceList
	override val loopsCount get() = loopsCount
	override val isListImmutable get() = true
}
