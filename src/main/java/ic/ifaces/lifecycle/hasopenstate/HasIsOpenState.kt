/*
 * Reports through isOpen whether the object is currently open.
 */
package ic.ifaces.lifecycle.hasopenstate

interface HasIsOpenState {

	val isOpen: Boolean
}
