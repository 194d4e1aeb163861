/*
 * Starts a cache executor job from plain arguments. The input, cache, load mode and both executors
 * are packed into a ConstantCacheExecutorJobInput, and the lambdas into a callback, before the
 * call goes to the job's own start. By default the shared RAM cache is used with cache-first
 * loading, and the finish and progress handlers do nothing.
 */
package ic.design.task.cache.input.ext

import ic.design.task.JobCallbackWithFailureAndProgress
import ic.design.task.cache.executor.input.ConstantCacheExecutorJobInput
import ic.design.task.cache.executor.input.InputCacheExecutorJobWithFailureAndProgress
import ic.interfaces.executor.Executor
import ic.util.cache.Cache
import ic.util.cache.getCommonRamCache
import ic.util.load.LoadMode

fun <

	Input, Output, Failure, Progress

> InputCacheExecutorJobWithFailureAndProgress<Input, Output, Failure, Progress>.start (

	input: Input,

	cache: Cache<Input, Output> = getCommonRamCache(),
	loadMode: LoadMode = LoadMode.CacheFirst(),

	executor: Executor,
	callbackExecutor: Executor,

	onFinish: () -> Unit = { },
	onFailure: (failure: Failure) -> Unit,
	onProgress: (progress: Progress) -> Unit = { },
	onSuccess: (output: Output) -> Unit

) = start(

	ConstantCacheExecutorJobInput(
		input, cache, loadMode, executor, callbackExecutor),

	JobCallbackWithFailureAndProgress(
		onProgress, onFinish, onFailure, onSuccess)

)
