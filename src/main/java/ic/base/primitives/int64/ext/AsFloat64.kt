/*
 * Converts a Long to Double; values beyond 2^53 may lose precision.
 */
package ic.base.primitives.int64.ext

val Long.asFloat64: Double get() = toDouble()
