/*
 * Negates both coordinates; Int.MIN_VALUE stays as it is because its negation overflows.
 */
package ic.base.vectors.int32vector2.ext

import ic.base.vectors.int32vector2.Int32Vector2

operator fun Int32Vector2.unaryMinus() = Int32Vector2(-x, -y)
