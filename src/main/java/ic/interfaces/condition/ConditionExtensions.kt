/*
 * Negates a condition by wrapping it in Condition.Not, which re-evaluates the source on each call.
 */
package ic.interfaces.condition

fun Condition.not () : Condition =

	Condition.Not(this)
