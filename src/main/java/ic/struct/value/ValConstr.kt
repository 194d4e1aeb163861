/*
 * Builds a Val from either a fixed value or a function that is called on every read.
 */
package ic.struct.value

fun <Value> Val (value: Value): Val<Value> = ConstantVal(value)

fun <Value> Val (getValue: () -> Value) = object : Val<Value> {

	override val value get() = getValue()
	override val valueOrNull get() = getValue()

}
