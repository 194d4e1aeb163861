/*
 * Overloads the prefix ! operator on Condition to return a NotCondition wrapping the receiver.
 */
package ic.ifaces.condition.ext

import ic.ifaces.condition.Condition
import ic.ifaces.condition.not.NotCondition

inline operator fun Condition.not(): Condition = NotCondition(this)
