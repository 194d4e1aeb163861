package ic.design.task.cache.impl

import ic.design.task.JobCallbackWithFailureAndProgress
import ic.util.cache.Cache

/**
 * The callback of the one source run that all CacheFirst misses of a key share: a success is cached
 * first, then every waiting callback hears the outcome once and the status is free for a new run.
 */
class StartWithCacheFirstCallback<Output, Failure, Progress, CacheKey> (

	private val cache: Cache<CacheKey, Output>,

	private val status: CacheStatus<Output, Failure, Progress>,

	private val cacheKey: CacheKey

) : JobCallbackWithFailureAndProgress<Output, Failure, Progress>() {

	override fun onSuccess (output: Output) {
		cache.set(cacheKey, output)
		synchronized(status) {
			status.currentTask = null
			for (callback in status.callbacks) callback.notifySuccess(output)
			status.callbacks.clear()
		}
	}

	override fun onFailure (failure: Failure) {
		synchronized(status) {
			status.currentTask = null
			for (callback in status.callbacks) callback.notifyFailure(failure)
			status.callbacks.clear()
		}
	}

	override fun onProgress (progress: Progress) {
		synchronized(status) {
			for (callback in status.callbacks) callback.notifyProgress(progress)
		}
	}

}
