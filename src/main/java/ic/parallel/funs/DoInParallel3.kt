/*
 * Runs three actions at once, each on its own Thread, and returns their results as a Triple once
 * all three have been joined. Every worker writes only its own result variable, while a failure
 * goes into one shared throwable. Both kinds of write happen under one lock.
 */
package ic.parallel.funs

import ic.parallel.sync.Lock
import ic.parallel.thread.Thread

inline fun <reified Result1,  reified Result2, reified Result3> runInParallel(

	crossinline action1: () -> Result1,
	crossinline action2: () -> Result2,
	crossinline action3: () -> Result3
): Triple<Result1?, Result2?, Result3?> {

	val lock = Lock()

	// These are typed nullable because the slots start empty; the function returns only when no
	// action threw, so each then holds what its action returned.
	var result1: Result1? = null
	var result2: Result2? = null
	var result3: Result3? = null

	var throwable: Throwable? = null

	val firstJobThread = object : Thread() {
		override fun toDoInBackground() {
			try {
				val result = action1()
				synchronized(lock) {
					result1 = result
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

	val thirdJobThread = object : Thread() {
		override fun toDoInBackground() {
			try {
				val result = action3()
				synchronized(lock) {
					result3 = result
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
	thirdJobThread.startNonBlockingOrThrowNotNeeded()

	firstJobThread.waitFor()
	secondJobThread.waitFor()
	thirdJobThread.waitFor()

	throwable?.let { throw it }

	return Triple(result1, result2, result3)
}
