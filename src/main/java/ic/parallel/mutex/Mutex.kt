/*
 * Declares a minimal lock contract whose seize and release calls are meant to be paired.
 */
package ic.parallel.mutex

interface Mutex {
	fun seize()
	fun release()
}
