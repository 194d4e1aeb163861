package ic.annotations

/**
 * The same marker as ic.math.annotations.Positive.
 */
typealias Positive = ic.math.annotations.Positive
