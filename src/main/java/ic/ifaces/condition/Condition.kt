/*
 * Contract for an object that exposes its current truth value as a property.
 */
package ic.ifaces.condition

interface Condition {

    val booleanValue: Boolean
}
