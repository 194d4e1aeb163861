package ic.base.annotations

/**
 * Marks a function that is called once only in the life of its object.
 */
@MustBeDocumented
annotation class CalledOnce
