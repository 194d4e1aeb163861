/*
 * Builds a Time from fractional epoch milliseconds, with toLong dropping the fraction toward zero.
 */
package ic.util.time

fun Time(epochMs: Double) = Time(epochMs.toLong())
