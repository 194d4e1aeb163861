/*
 * Runs two actions in parallel: each action runs on its own Thread and writes its result under a
 * shared lock. The first failure is rethrown once both threads are joined; otherwise a Pair of the
 * results is returned.
 */
package ic.parallel.funs

import ic.parallel.sync.Lock
import ic.parallel.thread.Thread

inline fun <reified Result1,  reified Result2> runInParallel(

	crossinline action1: () -> Result1,
	crossinline action2: () -> Result2

): Pair<Result1?, Result2?> {

	val lock = Lock()

	var result1: Result1? = null
	var result2: Result2? = null

	var throwable: Throwable? = null

	val firstJobThread = object : Thread() {
		override fun toDoInBackground() {
			try {
				val result = action1()
				synchronized(lock) {
					result1 = result
				}
			} catch (t: Throwable) {
				// Locking the check keeps only the first throwable when both actions fail.
				synchronized(lock) {
					if (throwable == null) {
						throwable = t
					}
				}
			}
		}
	}

	val secondJobThread = object : Thread() {
		override fun toDoInBackground() {
			try {
				val result = action2()
				synchronized(lock) {
					result2 = result
				}
			} catch (t: Throwable) {
				synchronized(lock) {
					if (throwable == null) {
						throwable = t
					}
				}
			}
		}
	}

	firstJobThread.startNonBlockingOrThrowNotNeeded()
	secondJobThread.startNonBlockingOrThrowNotNeeded()

	firstJobThread.waitFor()
	secondJobThread.waitFor()

	throwable?.let { throw it }

	return Pair(result1, result2)
}
