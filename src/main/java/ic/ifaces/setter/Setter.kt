/*
 * Declares a single-value write that may throw IllegalAccessException.
 */
package ic.ifaces.setter

interface Setter<Value> {

	@Throws(IllegalAccessException::class)
	fun set(value: Value)
}
