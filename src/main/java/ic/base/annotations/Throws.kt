package ic.base.annotations

/**
 * kotlin.Throws under the name some files import: declares the throwables of a function, and gives it a throws clause for Java callers.
 */
typealias Throws = kotlin.Throws
