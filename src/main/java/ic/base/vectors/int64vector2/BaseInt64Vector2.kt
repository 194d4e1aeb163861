/*
 * Gives Int64Vector2 implementations equality by x and y against any Int64Vector2, plus a text
 * form that also supplies the hash.
 */
package ic.base.vectors.int64vector2

abstract internal class BaseInt64Vector2 : Int64Vector2 {

	override fun toString() = "Int64Vector2 [$x, $y]"

	override fun equals(other: Any?) =
		other is Int64Vector2 &&
		x == other.x &&
		y == other.y

	override fun hashCode() = toString().hashCode()

}
