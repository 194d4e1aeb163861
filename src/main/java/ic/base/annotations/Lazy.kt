package ic.base.annotations

/**
 * Marks a value that is worked out each time it is read, not stored.
 */
@MustBeDocumented
annotation class Lazy
