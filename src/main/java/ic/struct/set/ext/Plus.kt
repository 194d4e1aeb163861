/*
 * Translates a set of integer points lazily, with no items copied or stored.
 */
package ic.struct.set.ext

import ic.base.vectors.int32vector2.ConstantInt32Vector2
import ic.base.vectors.int32vector2.Int32Vector2
import ic.struct.set.Set

// This set shifted by the given vector
operator fun Set<Int32Vector2>.plus (vector: Int32Vector2) = object: Set<Int32Vector2> {

	// A point is in the result when point minus vector is in the original; shifting a set holding
	// (0,0) by (2,3) makes (2,3) a member.
	override fun contains(point: Int32Vector2): Boolean = ConstantInt32Vector2(point.x - vector.x, point.y - vector.y) in this@plus
}
