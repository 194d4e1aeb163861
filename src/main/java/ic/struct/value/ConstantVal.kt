/*
 * Holds a fixed value, so valueOrNull returns that same value.
 */
package ic.struct.value

internal class ConstantVal <Value> (

	override val value: Value

): Val<Value> {

	override val valueOrNull: Value? get() = value

}
