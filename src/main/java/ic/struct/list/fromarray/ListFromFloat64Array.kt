/*
 * Views a DoubleArray as a list of Double by direct indexing, with the immutability flag the
 * caller passed.
 */
package ic.struct.list.fromarray

import ic.struct.list.BaseList

class ListFromFloat64Array internal constructor (
		private val array : DoubleArray,
		private val isArrayImmutable : Boolean
) : BaseList<Double>() {

	override val isListImmutable get() = isArrayImmutable

	override val length: Long get() = array.size.toLong()

	override fun implementGet(index: Long): Double = array[index.toInt()]

}
