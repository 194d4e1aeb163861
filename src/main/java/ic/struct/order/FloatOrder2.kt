/*
 * Orders floats with the built-in operators; a NaN operand fails every branch and reaches the
 * throw.
 */
package ic.struct.order

@Deprecated("Use normal Int32 comparison")
object FloatOrder2: Order2<Float> {

	override fun compare (a: Float, b: Float) = when {
		a < b -> OrderRelation.Less
		a == b -> OrderRelation.Equals
		a > b ->  OrderRelation.Greater
		else -> throw Error("a: $a, b: $b")
	}

}
