/*
 * Gives Float64Vector3 implementations value equality against any Float64Vector3, with a hash in
 * which negative zero counts as positive zero.
 */
package ic.base.vectors.float64vector3

abstract class BaseFloat64Vector3 : Float64Vector3 {

    override fun equals (other: Any?): Boolean {
        return other is Float64Vector3 && x == other.x && y == other.y && z == other.z
    }

    override fun hashCode (): Int {
        return (x + 0.0).hashCode() + (y + 0.0).hashCode() + (z + 0.0).hashCode()
    }

}
