/*
 * Reinterprets the Long's 64 bits as a Double, with no numeric conversion.
 */
package ic.base.primitives.long_

internal inline val Long.rawBitsAsDouble get() =
	java.lang.Double.longBitsToDouble(this)
