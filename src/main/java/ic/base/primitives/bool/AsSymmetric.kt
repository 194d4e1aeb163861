/*
 * Maps true to +1f and false to -1f, for use as a sign factor.
 */
package ic.base.primitives.bool

val Boolean.asSymmetricFloat32 : Float get() = if (this) +1f else -1f
