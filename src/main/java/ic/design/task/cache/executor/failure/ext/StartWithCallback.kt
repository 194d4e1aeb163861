/*
 * Starts a cache-backed job without blocking. The input, cache, load mode and executors are packed
 * into one CacheExecutorJobInput and passed to the job's start together with the caller's
 * callback. The resulting Task is returned to the caller.
 */
package ic.design.task.cache.executor.failure.ext

import ic.design.task.Task
import ic.design.task.cache.executor.CacheExecutorJobInput
import ic.design.task.callback.failure.callback.JobCallbackWithFailureAndProgress
import ic.design.task.failure.progress.JobWithFailureAndProgress
import ic.ifaces.executor.Executor
import ic.ifaces.executor.defaultCallbackExecutor
import ic.ifaces.executor.defaultTaskExecutor
import ic.util.cache.Cache
import ic.util.cache.getCommonRamCache
import ic.util.load.LoadMode

fun <Input, Output, Failure> JobWithFailureAndProgress<
        CacheExecutorJobInput<
                Input,
                Output
            >,
        Output,
        Failure,
        Unit
    >.start (
    input: Input,
    executor: Executor = defaultTaskExecutor,
    callbackExecutor: Executor = defaultCallbackExecutor,
    cache: Cache<Input, Output> = getCommonRamCache(),
    loadMode: LoadMode = LoadMode.CacheFirst.Default,
    callback: JobCallbackWithFailureAndProgress<
            in Output,
            in Failure,
            Unit
        >
):
        Task
{
    // The packed value does not match this function's own input type, so this call resolves to the
    // job's start that takes the whole bundle rather than recursing.
    return start(
        input = CacheExecutorJobInput(
            cache = cache,
            loadMode = loadMode,
            executor = executor,
            callbackExecutor = callbackExecutor,
            input = input
        ),
        callback = callback
    )
}
