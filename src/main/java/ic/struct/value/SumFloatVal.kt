/*
 * A float value that adds up its operands' current values each time it is read, so changes to an
 * operand show up at once.
 */
package ic.struct.value

import ic.interfaces.iterable.ext.forEach
import ic.struct.collection.Collection
import ic.struct.list.fromarray.ListFromArray

class SumFloatVal (val operands: Collection<FloatVal>) : FloatVal {
	
	constructor (vararg operands: FloatVal) : this(ListFromArray(operands))
	
	override val floatValue: Float get() {
		
		// An empty operand collection yields 0f.
		var sumValue = 0f
		
		operands.forEach { sumValue += it.floatValue }
		
		return sumValue
		
	}
	
}
