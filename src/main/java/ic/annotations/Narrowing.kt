package ic.annotations

/**
 * Marks an override that narrows the declared type (of a result or a thrown type) of what it overrides.
 */
@MustBeDocumented
annotation class Narrowing
