package ic.annotations

/**
 * Marks an open member that subclasses are meant to override.
 */
@MustBeDocumented
annotation class ToOverride
