/*
 * Exposes an element count and derives both emptiness checks from whether that count equals zero.
 */
package ic.interfaces.countable

interface Countable {



	val count: Int

	val isEmpty get() = count == 0

	val isNotEmpty get() = isEmpty.not()



}
