package ic.annotations

/**
 * Marks a member that repeats a declaration of a supertype, for the reader.
 */
@MustBeDocumented
annotation class Repeat
