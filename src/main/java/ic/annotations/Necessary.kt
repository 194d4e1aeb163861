package ic.annotations

/**
 * Marks a declaration that must stay although nothing in the code calls it directly (it is reached by name).
 */
@MustBeDocumented
annotation class Necessary
