/*
 * Turns a callback-style action into a blocking call: action gets a scope, and the caller polls
 * until the scope is notified, then rethrows or returns.
 */
package ic.parallel.funs.blocking

import ic.base.annotations.Blocking
import ic.parallel.funs.sleep

@Blocking
fun <Result> blocking (action: (BlockingScope<Result?>) -> Unit): Result? {

	var returned: Result? = null
	var thrown: Throwable? = null

	val scope = object : BlockingScope<Result?> {

		@Volatile
		var isDone = false

		init {
			action.invoke(this)
		}

		override fun notifyReturn(result: Result?) {
			returned = result
			isDone = true
		}

		override fun notifyThrow(throwable: Throwable) {
			thrown = throwable
			isDone = true
		}

	}

	// Polls until the scope reports a result or a throwable
	while (scope.isDone.not()) {
		sleep(64L)
	}

	// A throwable wins over any returned value.
	thrown?.let { throw it }

	return returned
}
