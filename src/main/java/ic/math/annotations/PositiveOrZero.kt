package ic.math.annotations

/**
 * Marks a number that is zero or greater.
 */
@MustBeDocumented
annotation class PositiveOrZero
