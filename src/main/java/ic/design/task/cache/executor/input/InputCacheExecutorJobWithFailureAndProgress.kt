/*
 * Fills in every input-derived hook of AbstractCacheExecutorJob by reading fields of a
 * CacheExecutorJobInput. run, getFailure and getFailureByTimeout are left to subclasses.
 */
package ic.design.task.cache.executor.input

import ic.design.task.cache.executor.AbstractCacheExecutorJob
import ic.ifaces.executor.Executor
import ic.util.cache.Cache
import ic.util.load.LoadMode

abstract class InputCacheExecutorJobWithFailureAndProgress <
		Input, Output, Failure, Progress
> : AbstractCacheExecutorJob <
		CacheExecutorJobInput<Input, Output>, Output, Failure, Progress,
		Input, Input
>() {

	override fun getSourceInput(input: CacheExecutorJobInput<Input, Output>): Input {
		return input.input
	}

	override fun getCache(input: CacheExecutorJobInput<Input, Output>): Cache<Input, Output> {
		return input.cache
	}

	// The raw input serves as both the source input and the cache key, so equal inputs share one
	// cache entry and one cache-first status.
	override fun getCacheKey(input: CacheExecutorJobInput<Input, Output>): Input {
		return input.input
	}

	override fun getLoadMode(input: CacheExecutorJobInput<Input, Output>): LoadMode {
		return input.loadMode
	}

	override fun getExecutor(input: CacheExecutorJobInput<Input, Output>): Executor {
		return input.executor
	}

	override fun getCallbackExecutor(input: CacheExecutorJobInput<Input, Output>): Executor {
		return input.callbackExecutor
	}
}
