package ic.parallel.mutex

inline fun <Result> Mutex.synchronizedAsMutexExtension (
		block : () -> Result
) : Result {
	this.seize()
	try { return block.invoke() }
	finally { this.release() }
}


inline fun <Result> Mutex.synchronizedAsMutexExtension (
		beforeSeize : () -> Unit,
		afterSeize : () -> Unit,
		onRelease : () -> Unit,
		block : () -> Result
) : Result {

	beforeSeize.invoke()
	this.seize()
	afterSeize.invoke()

	try { return block.invoke() }

	finally {
		// onRelease runs while the mutex is still held, just before release.
		onRelease.invoke()
		this.release()
	}

}


inline fun <Result> synchronized (
		mutex : Mutex,
		block : () -> Result
) : Result {
	mutex.seize()
	try { return block.invoke() }
	finally { mutex.release() }
}


/**
 * Seizes mutex1 before mutex2 and releases in reverse order. Callers that share both mutexes
 * should pass them in the same order.
 */
inline fun <Result> synchronized (
		mutex1 : Mutex,
		mutex2 : Mutex,
		block : () -> Result
) : Result {
	mutex1.seize()
	try {
		mutex2.seize()
		try { return block.invoke() }
		finally { mutex2.release() }
	} finally {
		mutex1.release()
	}
}
