package ic.design.task.cache.impl

import ic.design.task.JobCallbackWithFailureAndProgress
import ic.design.task.Task

/**
 * What one CacheFirst caller gets while the shared source run goes on: cancelling only takes its own
 * callback off the status, so the run keeps going for the other waiters.
 */
class StartWithCacheFirstTask<Output, Failure, Progress> (

	private val status: CacheStatus<Output, Failure, Progress>,

	private val callback: JobCallbackWithFailureAndProgress<Output, Failure, Progress>

) : Task {

	override fun cancel() {
		synchronized(status) {
			status.callbacks.remove(callback)
		}
	}

}
