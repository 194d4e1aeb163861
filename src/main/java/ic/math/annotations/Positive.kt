package ic.math.annotations

/**
 * Marks a number that is greater than zero.
 */
@MustBeDocumented
annotation class Positive
