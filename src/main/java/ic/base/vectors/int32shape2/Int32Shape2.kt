package ic.base.vectors.int32shape2

import ic.base.vectors.int32vector2.Int32Vector2

/**
 * A plane area with Int coordinates that can tell whether a point lies in it.
 */
interface Int32Shape2 {

	fun contains (point: Int32Vector2) : Boolean

}
