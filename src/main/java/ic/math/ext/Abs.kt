/*
 * Absolute-value properties for numeric types: negative values are negated, others are returned
 * unchanged.
 */
package ic.math.ext

/**
 * Negating a Byte gives an Int, so the result is converted back to Byte.
 */
val Byte.abs get() =
  if (this < 0) (- this).toByte() else this

val Double.abs get() =
  if (this < 0) - this else this

val Float.abs get() =
  if (this < 0) - this else this

val Int.abs get() =
  if (this < 0) - this else this

val Long.abs get() =
  if (this < 0) - this else this
