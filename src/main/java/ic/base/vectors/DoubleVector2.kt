/*
 * Defines a two-component double vector whose default arithmetic operators all return immutable
 * Constant instances, whatever the receiver's own type is. Base supplies shared value equality and
 * hashing, and the companion holds the zero, all-ones and unit-axis vectors.
 */
package ic.base.vectors

import ic.base.vectors.int64vector2.Int64Vector2

interface DoubleVector2 {

    val x: Double
    val y: Double

    operator fun plus(other: DoubleVector2): Constant {
        return Constant(x + other.x, y + other.y)
    }

    /**
     * Long components are widened to Double, so values above 2^53 can lose precision.
     */
    operator fun plus(other: Int64Vector2): Constant {
        return Constant(x + other.x.toDouble(), y + other.y.toDouble())
    }

    operator fun minus(other: DoubleVector2): Constant {
        return Constant(x - other.x, y - other.y)
    }


    operator fun times(scalar: Double): Constant {
        return Constant(x * scalar, y * scalar)
    }

    /**
     * The Int scalar is promoted to Double by Kotlin arithmetic before multiplying.
     */
    operator fun times(scalar: Int): Constant {
        return Constant(x * scalar, y * scalar)
    }

    /**
     * This is IEEE division, so a zero scalar yields Infinity or NaN components instead of
     * throwing.
     */
    operator fun div(scalar: Double): Constant {
        return Constant(x / scalar, y / scalar)
    }

    /**
     * The Int divisor is promoted to Double, so dividing by 0 gives Infinity or NaN rather than an
     * ArithmeticException.
     */
    operator fun div(scalar: Int): Constant {
        return Constant(x / scalar, y / scalar)
    }


    /**
     * Inherits equality and hashing from Base, so a Constant equals any other DoubleVector2 with
     * the same components.
     */
    class Constant (
        override val x: Double,
        override val y: Double,
    ) : Base() {

        constructor(x: Float, y: Float): this(
            x.toDouble(),
            y.toDouble()
        )

    }


    /**
     * Equality accepts any DoubleVector2 implementation; the hash is taken from the same text
     * toString prints, with a negative zero written as a positive zero.
     */
    abstract class Base : DoubleVector2 {

        override fun equals(other: Any?): Boolean {
            // The components compare by IEEE rules: 0.0 equals -0.0, and a vector holding NaN
            // equals nothing, not even itself.
            return other is DoubleVector2 && x == other.x && y == other.y
        }
        override fun toString(): String {
            return "DoubleVector2[$x, $y]"
        }

        override fun hashCode(): Int {
            // For example, (-0.0, 1.0) hashes the text "DoubleVector2[0.0, 1.0]", the same as
            // (0.0, 1.0).
            return "DoubleVector2[${x + 0.0}, ${y + 0.0}]".hashCode()
        }

    }


    companion object {
        val ZERO = Constant(0.0, 0.0)
        val IDENTITY = Constant(1.0, 1.0)
        val I = Constant(1.0, 0.0)
        val J = Constant(0.0, 1.0)
    }

}
