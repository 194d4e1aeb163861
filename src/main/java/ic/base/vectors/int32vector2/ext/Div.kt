/*
 * Divides both coordinates by a scalar. An Int scalar keeps integer results, and a Float scalar
 * yields a Float32Vector2.
 */
package ic.base.vectors.int32vector2.ext

import ic.base.vectors.float32vector2.ConstantFloat32Vector2
import ic.base.vectors.float32vector2.Float32Vector2
import ic.base.vectors.int32vector2.Int32Vector2

/**
 * Integer division truncates toward zero, e.g. (7, -7) / 2 gives (3, -3), and a zero scalar throws
 * ArithmeticException.
 */
operator fun Int32Vector2.div(scalar: Int) =
        Int32Vector2(
                x / scalar,
                y / scalar
        )

operator fun Int32Vector2.div(scalar: Float): Float32Vector2 =
        ConstantFloat32Vector2(
                x / scalar,
                y / scalar
        )
