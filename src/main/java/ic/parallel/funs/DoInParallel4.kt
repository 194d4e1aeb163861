/*
 * Runs four actions concurrently on separate Threads and returns their results as a Tuple4 after
 * every thread has been joined. Each worker assigns straight into its own result variable. On
 * failure it stores the throwable only if none is recorded yet, and the caller rethrows that one
 * after all joins.
 */
package ic.parallel.funs

import ic.base.tuples.Tuple4
import ic.parallel.thread.Thread

inline fun <reified Result1,  reified Result2, reified Result3,  reified Result4> runInParallel(

	crossinline action1: () -> Result1,
	crossinline action2: () -> Result2,
	crossinline action3: () -> Result3,
	crossinline action4: () -> Result4
): Tuple4<Result1?, Result2?, Result3?, Result4?> {

	var result1: Result1? = null
	var result2: Result2? = null
	var result3: Result3? = null
	var result4: Result4? = null

	var throwable: Throwable? = null

	val firstJobThread = object : Thread() {
		override fun toDoInBackground() {
			try {
				result1 = action1()
			} catch (t: Throwable) {
				if (throwable == null) {
					throwable = t
				}
			}
		}
	}

	val secondJobThread = object : Thread() {
		override fun toDoInBackground() {
			try {
				result2 = action2()
			} catch (t: Throwable) {
				if (throwable == null) {
					throwable = t
				}
			}
		}
	}

	val thirdJobThread = object : Thread() {
		override fun toDoInBackground() {
			try {
				result3 = action3()
			} catch (t: Throwable) {
				if (throwable == null) {
					throwable = t
				}
			}
		}
	}

	val forthJobThread = object : Thread() {
		override fun toDoInBackground() {
			try {
				result4 = action4()
			} catch (t: Throwable) {
				if (throwable == null) {
					throwable = t
				}
			}
		}
	}

	// All four threads are started before any is waited on, so the actions overlap instead of
	// running in sequence.
	firstJobThread.startNonBlockingOrThrowNotNeeded()
	secondJobThread.startNonBlockingOrThrowNotNeeded()
	thirdJobThread.startNonBlockingOrThrowNotNeeded()
	forthJobThread.startNonBlockingOrThrowNotNeeded()

	firstJobThread.waitFor()
	secondJobThread.waitFor()
	thirdJobThread.waitFor()
	forthJobThread.waitFor()

	// Any recorded failure wins over the results, so the tuple is built only when no action threw.
	throwable?.let { throw it }

	return Tuple4(result1, result2, result3, result4)
}
