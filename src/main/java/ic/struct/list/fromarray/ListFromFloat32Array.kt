/*
 * Views a FloatArray as a list of Float by direct indexing, with the immutability flag the caller
 * passed.
 */
package ic.struct.list.fromarray

import ic.struct.list.BaseList

class ListFromFloat32Array internal constructor (
		private val array : FloatArray,
		private val isArrayImmutable : Boolean
) : BaseList<Float>() {

	override val isListImmutable get() = isArrayImmutable

	override val length: Long get() = array.size.toLong()

	override fun implementGet(index: Long): Float = array[index.toInt()]

}
