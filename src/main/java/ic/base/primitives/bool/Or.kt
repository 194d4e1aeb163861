/*
 * True at the first true value, and lambdas after it are never invoked; no arguments gives false.
 */
package ic.base.primitives.bool

fun or (vararg args: Boolean): Boolean { for (value in args) if (value) return true; return false }
fun or (vararg args: () -> Boolean): Boolean { for (g in args) if (g()) return true; return false }
