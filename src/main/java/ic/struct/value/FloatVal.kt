/*
 * A read-only float value whose generic value is always read from floatValue.
 */
package ic.struct.value

interface FloatVal : Val<Float> {
	
	override val value get() = floatValue
	
	val floatValue: Float
	
}
