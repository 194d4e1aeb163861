package ic.base.annotations

/**
 * Marks a function meant to be called once only in the life of its object.
 */
@MustBeDocumented
annotation class CallOnce
