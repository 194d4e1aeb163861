/*
 * Describes a rectangle with Long coordinates by a position and a size. Hit testing, cell
 * iteration and the scaled or expanded copies are all built from those two properties. Copies are
 * new Constant rects, which take equality, text and hash from BaseInt64Rect2.
 */
package ic.base.vectors.int64rect2

import ic.base.vectors.int64vector2.Int64Vector2
import ic.interfaces.action.Action1

interface Int64Rect2 {

	/**
	 * The left and top edges are inside and the right and bottom edges are outside, so position
	 * (0,0) and size (2,2) contain (1,1) but not (2,1).
	 */
	fun contains(point: Int64Vector2) =
		point.x >= position.x &&
		point.y >= position.y &&
		point.x < position.x + size.x &&
		point.y < position.y + size.y

	/**
	 * Visits offsets from (0,0) up to size minus one, row by row with y in the outer loop. A zero
	 * or negative size visits nothing.
	 */
	fun forEachLocal(action: Action1<Int64Vector2>) {

		val size = this.size

		for (y in 0 until size.y)
			for (x in 0 until size.x)
				action.run(Int64Vector2.Constant(x, y))
	}

	/**
	 * Same order as forEachLocal, but shifted by position: position (3,1) and size (2,1) visit
	 * (3,1) and then (4,1).
	 */
	fun forEachGlobal(action: Action1<Int64Vector2>) {

		// Both properties are read once here, so the loop bounds do not call the getters again for
		// every row.
		val position = this.position
		val size = this.size

		for (y in position.y until position.y + size.y)
			for (x in position.x until position.x + size.x)
				action.run(Int64Vector2.Constant(x, y))
	}

	fun copyScale(scalar: Long): Int64Rect2 = Constant (
		position = position * scalar,
		size = size * scalar
	)

	/**
	 * Integer division truncates toward zero, so position (5,5) downscaled by 2 gives (2,2).
	 */
	fun copyDownscale(scalar: Long): Int64Rect2 = Constant (
		position = position / scalar,
		size = size / scalar
	)

	/**
	 * Moves the position back by amount times IDENTITY and grows the size by twice that, so the
	 * rect widens equally on opposite sides.
	 */
	fun copyExpand(amount: Long): Int64Rect2 = Int64Rect2 (
		position - (Int64Vector2.IDENTITY * amount),
		size + (Int64Vector2.IDENTITY * (amount * 2))
	)

	val position: Int64Vector2
	val size: Int64Vector2

	internal class Constant(
		override val position: Int64Vector2,
		override val size: Int64Vector2
	) : BaseInt64Rect2()

}
