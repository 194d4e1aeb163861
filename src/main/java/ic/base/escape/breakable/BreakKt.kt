/*
 * Top-level function that throws the shared Break object, placed in class BreakKt for Java
 * callers.
 */
@file:JvmName("BreakKt")

package ic.base.escape.breakable

inline fun Break() : Nothing = throw Break
