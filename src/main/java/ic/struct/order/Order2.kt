package ic.struct.order

import java.util.Comparator

@Deprecated("Use normal Int32 comparison")
/**
 * Must be symmetrical (a > b - b < a), transitive (a > b & b > c = a > c) and connex (a > b | b > a | a = b).
 */
interface Order2<Item: Any> {

	fun compare (a: Item, b: Item): OrderRelation

	/**
	 * Builds a new Comparator on every read, mapping Less, Equals and Greater to -1, 0 and 1.
	 */
	val asJavaComparator: Comparator<Item> get() = object: Comparator<Item> {

		override fun compare (a: Item, b: Item) = when (this@Order2.compare(a, b)) {
			OrderRelation.Less -> -1
			OrderRelation.Greater -> 1
			OrderRelation.Equals -> 0
		}

	}

}
