/*
 * Picks then when the receiver is true, else orElse; both are evaluated before the call.
 */
package ic.base.primitives.bool.ext

fun <Result> Boolean.then (then: Result, orElse: Result): Result = if (this) then else orElse
