/*
 * Widens an Int to Double; every Int value converts exactly.
 */
package ic.base.primitives.int32.ext

val Int.asFloat64: Double get() = toDouble()
