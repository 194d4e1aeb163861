/*
 * Returns false at the first false argument, and true when there are no arguments.
 */
package ic.base.primitives.bool

fun and (vararg args: Boolean): Boolean { for (value in args) if (value.not()) return false; return true }
