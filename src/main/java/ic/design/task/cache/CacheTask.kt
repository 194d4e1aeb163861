/*
 * Runs a job for one input, with the LoadMode deciding how the cache is used, and reports through
 * one callback. Cache-only mode reads the cache and never starts the job. Cache-first mode serves
 * a cached value, or registers the callback on a per-key CacheStatus so that concurrent callers
 * share one running job. Remote modes start the job directly, with callbacks that are also given
 * the cache and key. Null is returned when the result was already delivered synchronously.
 */
package ic.design.task.cache

import ic.base.throwables.NotExistsException
import ic.design.task.Task
import ic.design.task.cache.impl.CacheStatus
import ic.design.task.cache.impl.StartWithCacheFirstCallback
import ic.design.task.cache.impl.StartWithCacheFirstLog
import ic.design.task.cache.impl.StartWithCacheFirstTask
import ic.design.task.cache.impl.StartWithRemoteFirstCallback
import ic.design.task.cache.impl.StartWithRemoteOnlyCallback
import ic.design.task.callback.failure.callback.JobCallbackWithFailureAndProgress
import ic.design.task.failure.progress.JobWithFailureAndProgress
import ic.ifaces.mutable.Mutable
import ic.parallel.mutex.Mutex
import ic.struct.map.editable.EditableMap
import ic.util.cache.Cache
import ic.util.load.LoadMode
import ic.util.time.duration.Duration
import ua.mellevo.common.log.logInfo

/**
 * cacheStatuses must be the same map across calls, since cache-first coordination relies on its
 * entries.
 */
fun <Input, Output, Failure, Progress, CacheKey> CacheTask(
	job: JobWithFailureAndProgress<Input, Output, Failure, Progress>,
	input: Input,
	cache: Cache<CacheKey, Output>,
	cacheStatuses: EditableMap<CacheKey, CacheStatus<Output, Failure, Progress>>,
	cacheKey: CacheKey,
	loadMode: LoadMode,
	getFailureByTimeout: () -> Failure,
	callback: JobCallbackWithFailureAndProgress<in Output, in Failure, Progress>
): Task? {
	return when (loadMode) {
		is LoadMode.CacheOnly -> {
			val output = try {
				cache.getOrThrow(cacheKey, Duration(loadMode.expireDurationMs))
			} catch (ignore: NotExistsException) {
				// When getOrThrow throws NotExistsException, the failure comes from
				// getFailureByTimeout and no task is returned.
				callback.notifyFailure(getFailureByTimeout())
				return null
			}
			// The result is delivered synchronously, so there is nothing to cancel.
			callback.notifySuccess(output)
			null
		}
		is LoadMode.CacheFirst -> {
			// A fresh Mutex for each call is logged and passed to both the callback and the
			// returned task.
			val mutex = Mutex()
			logInfo { StartWithCacheFirstLog(mutex) }
			// Get or create the status for this key, under the map's mutex if it has one
			val statusesMutex = if (cacheStatuses is Mutable) cacheStatuses.mutex else null
			statusesMutex?.seize()
			val status: CacheStatus<Output, Failure, Progress> = try {
				// Get-then-set stays under the map lock, or two callers could create separate
				// statuses for one key.
				cacheStatuses.get(cacheKey) ?: CacheStatus<Output, Failure, Progress>().also { cacheStatuses.set(cacheKey, it) }
			} finally {
				statusesMutex?.release()
			}
			val statusMutex = status.mutex
			// Holding the status lock makes the cache check, the registration and the single job
			// start one step per key.
			statusMutex.seize()
			try {
				callback.notifySuccess(
					cache.getOrThrow(cacheKey, loadMode.expireDuration)
				)
				null
			} catch (ignore: NotExistsException) {
				status.callbacks.add(callback)
				// Only a caller that finds no running task starts the job; later callers just wait
				// on it.
				if (status.currentTask == null) {
					status.currentTask = job.start(
						input,
						StartWithCacheFirstCallback(callback, status, mutex, cache, cacheKey, status, mutex)
					)
				}
				// Each caller gets its own task bound to its callback, not the shared job task.
				StartWithCacheFirstTask(status, mutex, callback)
			} finally {
				statusMutex.release()
			}
		}
		is LoadMode.RemoteOnly -> job.start(
			input,
			StartWithRemoteOnlyCallback(callback, callback, loadMode, cache, cacheKey, callback)
		)
		is LoadMode.RemoteFirst -> job.start(
			input,
			StartWithRemoteFirstCallback(callback, cache, cacheKey, loadMode, callback, cache, cacheKey, callback)
		)
	}
}
