/*
 * Marks an object as carrying a Mutex, which the synchronized helpers seize and release around
 * work on it.
 */
package ic.ifaces.mutable

import ic.parallel.mutex.Mutex

interface Mutable {

	val mutex: Mutex
}
