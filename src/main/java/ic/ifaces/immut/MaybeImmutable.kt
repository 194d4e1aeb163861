/*
 * Reports through isImmutable whether the object is immutable.
 */
package ic.ifaces.immut

interface MaybeImmutable {

	val isImmutable: Boolean
}
