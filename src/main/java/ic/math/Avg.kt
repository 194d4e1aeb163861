package ic.math

/**
 * The arithmetic mean of the two values.
 */
fun avg (a: Float, b: Float) : Float = (a + b) / 2
