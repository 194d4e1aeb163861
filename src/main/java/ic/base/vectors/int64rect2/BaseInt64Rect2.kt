/*
 * Gives Int64Rect2 implementations equality on position and size against any Int64Rect2, plus a
 * text form that also supplies the hash.
 */
package ic.base.vectors.int64rect2

abstract internal class BaseInt64Rect2 : Int64Rect2 {

	override fun equals(other: Any?) = (
		other is Int64Rect2 &&
		position == other.position &&
		size == other.size
	)

	override fun toString() = "Int64Rect2 ( position: $position, size: $size )"

	override fun hashCode() = toString().hashCode()

}
