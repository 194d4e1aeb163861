package ic.base.annotations

/**
 * Marks an implementation that does nothing on purpose.
 */
@MustBeDocumented
annotation class DoesNothing
