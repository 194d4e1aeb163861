/*
 * Builds a CacheExecutorJobInput from a plain input, its cache and its load mode, using the
 * default executors when none are given.
 */
package ic.design.task.cache.executor.input

import ic.interfaces.executor.Executor
import ic.interfaces.executor.defaultCallbackExecutor
import ic.interfaces.executor.defaultExecutor
import ic.util.cache.Cache
import ic.util.load.LoadMode

fun <Input, Output> CacheExecutorJobInput(
	input: Input,
	cache: Cache<Input, Output>,
	loadMode: LoadMode,
	executor: Executor = defaultExecutor,
	callbackExecutor: Executor = defaultCallbackExecutor
): CacheExecutorJobInput<Input, Output> {
	return ConstantCacheExecutorJobInput(
		input,
		cache,
		loadMode,
		executor,
		callbackExecutor
	)
}
