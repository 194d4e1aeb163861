/*
 * Seizes a's mutex, then b's, and releases them in reverse order, each in its own finally.
 */
package ic.ifaces.mutable.funs

import ic.ifaces.mutable.Mutable

inline fun <R> synchronized (a: Mutable, b: Mutable, block: () -> R) : R {
	val mutexA = a.mutex
	val mutexB = b.mutex
	mutexA.seize()
	try {
		mutexB.seize()
		try {
			return block()
		} finally {
			mutexB.release()
		}
	} finally {
		mutexA.release()
	}
}
