/*
 * Calls seize on the receiver's mutex, runs the block, and calls release in finally even if the
 * block throws.
 */
package ic.ifaces.mutable.ext

import ic.ifaces.mutable.Mutable

inline fun <R> Mutable.synchronized (block: () -> R) : R {
	val mutex = this.mutex
	mutex.seize()
	try {
		return block()
	} finally {
		mutex.release()
	}
}

/**
 * Locks only when the receiver is Mutable; otherwise it simply runs the block.
 */
inline fun <R> Any?.synchronizedIfMutable (block: () -> R) : R {
	return if (this is Mutable) {
		synchronized(block)
	} else {
		block()
	}
}
