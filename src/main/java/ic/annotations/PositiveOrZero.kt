package ic.annotations

/**
 * The same marker as ic.math.annotations.PositiveOrZero.
 */
typealias PositiveOrZero = ic.math.annotations.PositiveOrZero
