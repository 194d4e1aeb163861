package ic.design.task.cache.impl

import ic.design.task.JobCallbackWithFailureAndProgress
import ic.util.cache.Cache
import ic.util.load.LoadMode

/**
 * The source run's callback in RemoteOnly mode: the outcome is passed on as it is, and a success is
 * cached only when the mode asks for it.
 */
class StartWithRemoteOnlyStart<Output, Failure, Progress, CacheKey> (

	private val callback: JobCallbackWithFailureAndProgress<Output, Failure, Progress>,

	private val cache: Cache<CacheKey, Output>,

	private val cacheKey: CacheKey,

	private val loadMode: LoadMode.RemoteOnly

) : JobCallbackWithFailureAndProgress<Output, Failure, Progress>() {

	override fun onSuccess (output: Output) {
		if (loadMode.toSaveToCache) cache.set(cacheKey, output)
		callback.notifySuccess(output)
	}

	override fun onFailure (failure: Failure) = callback.notifyFailure(failure)

	override fun onProgress (progress: Progress) = callback.notifyProgress(progress)

}
