package ic.design.task.cache.impl

import ic.design.task.JobCallbackWithFailureAndProgress
import ic.util.cache.Cache
import ic.util.load.LoadMode

/**
 * The source run's callback in RemoteFirst mode: a success is cached and passed on; on a failure a
 * cached value younger than the mode's expiry is given instead, if there is one.
 */
class StartWithRemoteFirstStart<Output, Failure, Progress, CacheKey> (

	private val callback: JobCallbackWithFailureAndProgress<Output, Failure, Progress>,

	private val cache: Cache<CacheKey, Output>,

	private val cacheKey: CacheKey,

	private val loadMode: LoadMode.RemoteFirst

) : JobCallbackWithFailureAndProgress<Output, Failure, Progress>() {

	override fun onSuccess (output: Output) {
		cache.set(cacheKey, output)
		callback.notifySuccess(output)
	}

	override fun onFailure (failure: Failure) {
		val outputFromCache: Output? = cache[cacheKey, loadMode.expireDurationMs]
		if (outputFromCache != null) {
			callback.notifySuccess(outputFromCache)
		} else {
			callback.notifyFailure(failure)
		}
	}

	override fun onProgress (progress: Progress) = callback.notifyProgress(progress)

}
