package ic.base.annotations

/**
 * Marks a parameter or value that the caller has already checked to be valid, so it is not checked again.
 */
@MustBeDocumented
annotation class Valid
