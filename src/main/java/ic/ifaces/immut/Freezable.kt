/*
 * Lets an object be frozen on demand and report whether it is.
 */
package ic.ifaces.immut

interface Freezable {

	fun freeze()

	val isFrozen: Boolean
}
