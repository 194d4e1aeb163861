/*
 * Functional interface that supplies a value on demand and is covariant in the value type.
 */
package ic.ifaces.getter

fun interface Getter<out Value> {

    fun get(): Value
}
