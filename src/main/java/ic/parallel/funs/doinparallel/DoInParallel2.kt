/*
 * Runs two actions at once, the second on a newly started background Thread and the first on the
 * calling thread, then joins the thread and returns both results as a pair. An exception caught
 * from either action is rethrown only after the join.
 */
package ic.parallel.funs.doinparallel

import ic.base.assert_.AssertException
import ic.base.throwables.NotNeededException
import ic.parallel.thread.Thread
import ic.parallel.thread.impl.StopThread

inline fun <Result1, Result2> doInParallel (

	noinline action1: () -> Result1,
	noinline action2: () -> Result2

): Pair<Result1, Result2> {
	var thrownException: Exception? = null
	var result1: Result1 ?= null
	var result2: Result2 ?= null
	// Flags rather than null checks prove that each result was set, since Result1 or Result2 may
	// itself be nullable.
	var isResult1Loaded = false
	var isResult2Loaded = false
	val thread = object : Thread() {
		override fun toDoInBackground() {
			try {
				result2 = action2()
				isResult2Loaded = true
			} catch (exception: Exception) {
				thrownException = exception
			}
		}
	}
	try {
		thread.startBlockingOrThrowNotNeeded()
	} catch (notNeeded: NotNeededException) {
		throw RuntimeException("Service is already started")
	}
	try {
		result1 = action1()
		isResult1Loaded = true
	} catch (exception: Exception) {
		thrownException = exception
	} catch (stopThread: StopThread) {
		try {
			thread.stopNonBlockingOrThrowNotNeeded()
		} catch (notNeeded: NotNeededException) {
			throw RuntimeException()
		}
		thread.waitFor()
		throw stopThread
	}
	thread.waitFor()
	if (thrownException != null) throw thrownException!!
	if (!isResult1Loaded || !isResult2Loaded) throw AssertException(null)
	return Pair(result1 as Result1, result2 as Result2)
}
