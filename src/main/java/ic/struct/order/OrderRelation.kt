/*
 * Closed set of three comparison outcomes, each a singleton carrying its sign as an Int and its
 * mirror relation.
 */
package ic.struct.order

@Deprecated("Use normal compare Int32 values")
sealed class OrderRelation {

	/**
	 * Swaps Less and Greater, while Equals maps to itself.
	 */
	abstract fun getInverse (): OrderRelation

	abstract val asInt32: Int

	object Equals : OrderRelation() {
		override val asInt32 get() = 0
		override fun getInverse() = Equals
	}

	object Less : OrderRelation() {
		override val asInt32 get() = -1
		override fun getInverse() = Greater
	}

	object Greater : OrderRelation() {
		override val asInt32 get() = 1
		override fun getInverse() = Less
	}

}
