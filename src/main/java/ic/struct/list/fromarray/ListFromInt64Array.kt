/*
 * Views a LongArray as a list of Long by direct indexing, with the immutability flag the caller
 * passed.
 */
package ic.struct.list.fromarray

import ic.struct.list.BaseList

class ListFromInt64Array internal constructor (
		private val array : LongArray,
		private val isArrayImmutable : Boolean
) : BaseList<Long>() {

	override val length: Long get() = array.size.toLong()

	override val isListImmutable get() = isArrayImmutable

	override fun implementGet (index: Long) : Long = array[index.toInt()]

}
