package ic.parallel.mutex

/**
 * Marks a member that runs, or must be called, with its object's mutex held.
 */
@MustBeDocumented
annotation class Synchronized
