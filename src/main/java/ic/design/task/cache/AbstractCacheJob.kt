/*
 * Serves a source job's output through a cache, with behavior chosen per input by LoadMode.
 * CacheOnly reads only the cache. CacheFirst falls back to one source run shared by every caller
 * waiting on the same key. The remote modes run the source each time and cache each success.
 */
package ic.design.task.cache

import ic.design.task.JobCallbackWithFailureAndProgress
import ic.design.task.JobWithFailureAndProgress
import ic.design.task.Task
import ic.design.task.cache.impl.CacheStatus
import ic.struct.map.editable.EditableMap
import ic.struct.map.editable.hash.HashMap
import ic.util.cache.Cache
import ic.util.load.LoadMode

/*
	In this job:
		Source job emits data of type [Output].
		Cache contains data by keys of type [CacheKey] (by [getCacheKey]).
		As input it takes data of type [Input].
		After reading cache this job may require more data from the source job (by [getSourceInput]).
*/

abstract class AbstractCacheJob<
	Input,
	Output,
	Failure,
	Progress,
	SourceInput,
	CacheKey>
	: JobWithFailureAndProgress<Input, Output, Failure, Progress> {

	protected abstract fun getSourceJob():
			JobWithFailureAndProgress<SourceInput, Output, Failure, Progress>

	protected abstract fun getSourceInput(input: Input): SourceInput

	/**
	 * The cache may differ per input, but in-flight CacheFirst loads in cacheStatuses are shared
	 * by key alone.
	 */
	protected abstract fun getCache(input: Input): Cache<CacheKey, Output>

	/**
	 * Equal keys share cache entries and in-flight CacheFirst loads, so they must stand for the
	 * same output.
	 */
	protected abstract fun getCacheKey(input: Input): CacheKey

	/**
	 * Only CacheOnly, CacheFirst, RemoteFirst and RemoteOnly are handled; any other mode makes
	 * start throw NoWhenBranchMatchedException.
	 */
	protected abstract fun getLoadMode(input: Input): LoadMode

	protected abstract fun getFailureByTimeout(): Failure

	// One shared source request per cache key while loading in cache-first mode
	private val cacheStatuses : EditableMap<CacheKey, CacheStatus<Output, Failure, Progress>> = HashMap()

	override fun start(
		input: Input,
		callback: JobCallbackWithFailureAndProgress<Output, Failure, Progress>
	): Task? {
		val sourceJob = this.getSourceJob()
		val sourceInput = this.getSourceInput(input)
		val cache: Cache<CacheKey, Output> = this.getCache(input)
		val cacheStatuses = this.cacheStatuses
		val cacheKey: CacheKey = this.getCacheKey(input)
		val loadMode = this.getLoadMode(input)

		var task: Task? = null

		// CacheOnly never runs the source; a null read, made with the mode's expiry, is reported
		// as getFailureByTimeout().
		if (loadMode is LoadMode.CacheOnly) {
			val output = cache.get(cacheKey, loadMode.expireDurationMs)
			if (output == null) {
				val failure = getFailureByTimeout()
				callback.notifyFailure(failure)
			} else {
				callback.notifySuccess(output)
			}
		} else if (loadMode is LoadMode.CacheFirst) {
			// The map lock is held only to find or create this key's status, so loads for
			// different keys don't block each other.
			val cacheStatus: CacheStatus<Output, Failure, Progress> = synchronized(cacheStatuses) {
				cacheStatuses[cacheKey] ?: CacheStatus<Output, Failure, Progress>().also { cacheStatuses[cacheKey] = it }
			}
			val outputFromCache: Output? = cache[cacheKey, loadMode.expireDuration.inMs]
			if (outputFromCache == null) {
				// Only the first waiter on a key starts the source, and later ones just join the
				// list. With a blocking source, onSuccess runs inside start on this thread, the
				// reentrant lock admits it, and waiters are notified and cleared. The null return
				// then leaves currentTask null.
				synchronized(cacheStatus) {
					cacheStatus.callbacks.add(callback)
					if (cacheStatus.currentTask == null) {
						cacheStatus.currentTask = sourceJob.start(
							sourceInput,
							object : JobCallbackWithFailureAndProgress<Output, Failure, Progress>() {
								override fun onSuccess(output: Output) {
									// The value is written before waiters are notified, so a
									// caller arriving afterwards hits the cache instead of
									// joining.
									cache.set(cacheKey, output)
									synchronized(cacheStatus) {
										// Clearing the task lets the next miss on this key start a
										// fresh source run.
										cacheStatus.currentTask = null
										for (statusCallback in cacheStatus.callbacks) {
											statusCallback.notifySuccess(output)
										}
										// Each waiter hears one result, while the status object
										// itself stays in the map for later misses.
										cacheStatus.callbacks.clear()
									}
								}
								override fun onFailure(failure: Failure) {
									synchronized(cacheStatus) {
										cacheStatus.currentTask = null
										for (statusCallback in cacheStatus.callbacks) {
											statusCallback.notifyFailure(failure)
										}
										cacheStatus.callbacks.clear()
									}
								}
								override fun onProgress(progress: Progress) {
									synchronized(cacheStatus) {
										for (statusCallback in cacheStatus.callbacks) {
											statusCallback.notifyProgress(progress)
										}
									}
								}
							}
						)
					}
				}
				// Cancelling only detaches this caller's callback; the shared run continues and
				// still writes its result to the cache.
				task = Task {
					synchronized(cacheStatus) {
						cacheStatus.callbacks.remove(callback)
					}
				}
			} else {
				callback.notifySuccess(outputFromCache)
			}
		} else {
			// Both remote modes run the source per call with no sharing between callers and cache
			// every success; they differ only in failure handling.
			val progress = when (loadMode) {
				is LoadMode.RemoteFirst -> {
					object : JobCallbackWithFailureAndProgress<Output, Failure, Progress>() {
						override fun onSuccess(output: Output) {
							cache.set(cacheKey, output)
							callback.notifySuccess(output)
						}
						override fun onFailure(failure: Failure) {
							// Falls back to the cached value when the source fails
							val outputFromCache: Output? = cache[cacheKey, loadMode.expireDurationMs]
							if (outputFromCache != null) {
								callback.notifySuccess(outputFromCache)
							} else {
								callback.notifyFailure(failure)
							}
						}
						override fun onProgress(progress: Progress) {
							callback.notifyProgress(progress)
						}
					}
				}
				is LoadMode.RemoteOnly -> {
					object : JobCallbackWithFailureAndProgress<Output, Failure, Progress>() {
						override fun onSuccess(output: Output) {
							cache.set(cacheKey, output)
							callback.notifySuccess(output)
						}
						override fun onFailure(failure: Failure) {
							callback.notifyFailure(failure)
						}
						override fun onProgress(progress: Progress) {
							callback.notifyProgress(progress)
						}
					}
				}
				else -> throw NoWhenBranchMatchedException()
			}
			task = sourceJob.start(sourceInput, progress)
		}
		// This is null for CacheOnly and for CacheFirst hits, whose callback has already been
		// notified.
		return task
	}

}
