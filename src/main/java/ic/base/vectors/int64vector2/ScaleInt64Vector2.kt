/*
 * A view that multiplies the source vector's x and y by a fixed scalar, reading the source again
 * on every access.
 */
package ic.base.vectors.int64vector2

internal class ScaleInt64Vector2 (

	private val sourceInt64Vector2: Int64Vector2,
	private val scalar: Long

) : Int64Vector2 {

	override val x get() = sourceInt64Vector2.x * scalar
	override val y get() = sourceInt64Vector2.y * scalar

}
