/*
 * Starts a Thread running action and returns it; a NotNeededException from starting becomes a
 * RuntimeException.
 */
package ic.parallel.funs

import ic.base.throwables.NotNeededException
import ic.parallel.thread.Thread

fun doInBackground (
	action: () -> Unit
) : Thread {

	val thread = Thread(action)

	try {
		thread.startBlockingOrThrowNotNeeded()
	} catch (notNeeded: NotNeededException) {
		throw RuntimeException("Service is already started")
	}

	return thread

}
