/*
 * View from start to end (exclusive) that reads through to sourceList; the default end is the
 * source's length at construction.
 */
package ic.struct.list

class SubList<Item>(
	private val sourceList: List<Item>,
	private val start: Int,
	private val end: Int
) : BaseList<Item>() {


	constructor(sourceList: List<Item>, start: Int) : this(
		sourceList = sourceList, start = start, end = sourceList.length.toInt()
	)


	override fun implementGet(index: Long): Item {
		// Index i maps to source index start + i.
		return sourceList[start + index]
	}


	override val length: Long get() = (end - start).toLong()


}
