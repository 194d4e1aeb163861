/*
 * Wraps a job that runs on an executor with a keyed output cache, and picks for each input how the
 * cache and the source are used. start reads the load mode and cache key from the subclass hooks.
 * It answers cache-only requests and cache-first hits at once. Otherwise it starts the inner
 * executor job with a callback that links its result to the cache. Cache-first misses share one
 * status per key, so concurrent requests for the same key join a single source run.
 */
package ic.design.task.cache.executor

import ic.design.task.JobCallbackWithFailureAndProgress
import ic.design.task.JobWithFailureAndProgress
import ic.design.task.ProgressCallback
import ic.design.task.Task
import ic.design.task.cache.impl.CacheStatus
import ic.design.task.cache.impl.StartWithCacheFirstCallback
import ic.design.task.cache.impl.StartWithCacheFirstTask
import ic.design.task.cache.impl.StartWithRemoteFirstStart
import ic.design.task.cache.impl.StartWithRemoteOnlyStart
import ic.design.task.executor.AbstractExecutorJob
import ic.ifaces.executor.Executor
import ic.struct.map.editable.hash.HashMap
import ic.util.cache.Cache
import ic.util.load.LoadMode

import kotlin.NoWhenBranchMatchedException

abstract class AbstractCacheExecutorJob <
		Input, Output, Failure, Progress,
		SourceInput, CacheKey
> : JobWithFailureAndProgress<Input, Output, Failure, Progress> {

	// Construction

	private val cacheStatuses = HashMap<
			CacheKey, CacheStatus<Output, Failure, Progress>
			>()

	// Adapter that passes every hook of AbstractExecutorJob back to the outer class, so executor
	// scheduling and failure mapping come from that base class while subclasses of this one supply
	// the work.
	private val executorJob = object : AbstractExecutorJob<
			Input, Output, Failure, Progress, SourceInput
			>() {

		override fun run(
			input: SourceInput,
			progressCallback: ProgressCallback<Progress>
		): Output {
			return this@AbstractCacheExecutorJob.run(input, progressCallback)
		}

		override fun getSourceInput(input: Input): SourceInput {
			return this@AbstractCacheExecutorJob.getSourceInput(input)
		}

		override fun getFailure(thrown: Throwable): Failure {
			return this@AbstractCacheExecutorJob.getFailure(thrown)
		}

		override fun getExecutor(input: Input): Executor {
			return this@AbstractCacheExecutorJob.getExecutor(input)
		}

		override fun getCallbackExecutor(input: Input): Executor {
			return this@AbstractCacheExecutorJob.getCallbackExecutor(input)
		}

	}

	// Start

	override fun start(
		input: Input,
		callback: JobCallbackWithFailureAndProgress<
				Output, Failure, Progress
				>
	): Task? {
		val sourceJob = executorJob
		val cache: Cache<CacheKey, Output> = getCache(input)
		// The status map is created once per job instance, so every start call on this job shares
		// it.
		val cacheStatuses = cacheStatuses
		val cacheKey: CacheKey = getCacheKey(input)
		val loadMode = getLoadMode(input)
		// CacheOnly never starts the source. The hit or miss is reported synchronously, and null
		// is returned because there is no task to cancel.
		return if (loadMode is LoadMode.CacheOnly) {
			val value = cache.get(cacheKey, loadMode.expireDurationMs)
			if (value == null) {
				// A cache-only lookup that finds nothing is reported as the subclass's timeout
				// failure, not as a thrown error.
				callback.notifyFailure(getFailureByTimeout())
			} else {
				callback.notifySuccess(value)
			}
			null
		} else if (loadMode is LoadMode.CacheFirst) {
			// The map lock only guards finding or creating the status, so any two callers with the
			// same key get the same CacheStatus object.
			val status = synchronized(cacheStatuses) {
				cacheStatuses[cacheKey] ?: CacheStatus<Output, Failure, Progress>().also { cacheStatuses[cacheKey] = it }
			}
			val value = cache[cacheKey, loadMode.expireDuration.inMs]
			if (value == null) {
				// Under the status lock the caller's callback joins the waiting list, and the
				// source starts only if no run is in flight for this key. For example, three
				// concurrent misses add three callbacks but start one run.
				synchronized(status) {
					status.callbacks.add(callback)
					if (status.currentTask == null) {
						status.currentTask = sourceJob.start(
							input,
							StartWithCacheFirstCallback(cache, status, cacheKey)
						)
					}
				}
				// The returned task is built from the shared status and this caller's own
				// callback, not from the source task itself.
				StartWithCacheFirstTask(status, callback)
			} else {
				// A cached value is delivered right away without starting the source, so no task
				// is returned.
				callback.notifySuccess(value)
				null
			}
		} else {
			// Both remote modes always start the source, with a wrapper callback that gets the
			// cache, key and load mode. Any other LoadMode subtype throws
			// NoWhenBranchMatchedException.
			val cb = if (loadMode is LoadMode.RemoteFirst) StartWithRemoteFirstStart(callback, cache, cacheKey, loadMode) else if (loadMode is LoadMode.RemoteOnly) StartWithRemoteOnlyStart(callback, cache, cacheKey, loadMode) else throw NoWhenBranchMatchedException()
			sourceJob.start(input, cb)
		}
	}

	// Specifications

	abstract fun run(
		input: SourceInput, progressCallback: ProgressCallback<Progress>
	): Output

	// getSourceInput feeds run, getCache and getCacheKey pick the cache entry, and getLoadMode
	// decides which branch start takes.
	protected abstract fun getSourceInput(input: Input): SourceInput
	protected abstract fun getCache(input: Input): Cache<CacheKey, Output>
	protected abstract fun getCacheKey(input: Input): CacheKey
	protected abstract fun getLoadMode(input: Input): LoadMode
	protected abstract fun getFailure(thrown: Throwable): Failure
	protected abstract fun getFailureByTimeout(): Failure
	protected abstract fun getExecutor(input: Input): Executor
	protected abstract fun getCallbackExecutor(input: Input): Executor

}
