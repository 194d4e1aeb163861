/*
 * Declares a contract for objects that can be paused and later resumed.
 */
package ic.ifaces.pausable

interface Pausable {

	fun pause()

	fun resume()
}
