package ic.design.task.cache.executor.input

import ic.ifaces.executor.Executor
import ic.util.cache.Cache
import ic.util.load.LoadMode

/**
 * The name the callers build a CacheExecutorJobInput by, input first.
 */
fun <Input, Output> ConstantCacheExecutorJobInput (
	input: Input,
	cache: Cache<Input, Output>,
	loadMode: LoadMode,
	executor: Executor,
	callbackExecutor: Executor
) : CacheExecutorJobInput<Input, Output> = ic.design.task.cache.executor.CacheExecutorJobInput(
	cache = cache,
	loadMode = loadMode,
	executor = executor,
	callbackExecutor = callbackExecutor,
	input = input
)
