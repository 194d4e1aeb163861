/*
 * Declares a singleton object named Unit that has no members.
 */
package ic.base.primitives.unit

object Unit
