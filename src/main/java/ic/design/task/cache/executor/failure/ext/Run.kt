/*
 * Runs a cache-backed job and blocks the calling thread until it finishes. The caller's input is
 * wrapped with the cache, load mode and executors. The job is then started with a callback that
 * records its final status in an atomic reference, and the loop below polls that reference.
 * Success returns the output; failure is passed to onFailure, whose default throws
 * FailureException.
 */
package ic.design.task.cache.executor.failure.ext

import ic.base.throwables.FailureException
import ic.base.throwables.InconsistentDataException
import ic.design.task.cache.executor.CacheExecutorJobInput
import ic.design.task.failure.progress.JobWithFailureAndProgress
import ic.design.task.failure.progress.ext.RunWithoutProgressCallback
import ic.design.task.failure.progress.ext.TaskStatus
import ic.ifaces.executor.Executor
import ic.ifaces.executor.defaultCallbackExecutor
import ic.ifaces.executor.defaultTaskExecutor
import ic.parallel.funs.sleep
import ic.util.cache.Cache
import ic.util.cache.commonRamCache
import ic.util.load.LoadMode
import java.util.concurrent.atomic.AtomicReference

fun <Input, Output, Failure> JobWithFailureAndProgress<
        CacheExecutorJobInput<
                Input,
                Output
            >,
        Output,
        Failure,
        Unit
    >.run (
    input: Input,
    executor: Executor = defaultTaskExecutor,
    callbackExecutor: Executor = defaultCallbackExecutor,
    cache: Cache<Input, Output> = commonRamCache,
    loadMode: LoadMode = LoadMode.CacheFirst.default,
    onFailure: (failure: Failure) -> Output = {
        throw FailureException(it)
    }
):
        Output
{
    val runInput = CacheExecutorJobInput<Input, Output>(
        cache = cache,
        loadMode = loadMode,
        executor = executor,
        callbackExecutor = callbackExecutor,
        input = input
    )
    // Starts as InProgress so the loop waits. The atomic reference lets the callback write from
    // another thread while this one reads.
    val finalTaskStatus = AtomicReference<TaskStatus>(TaskStatus.InProgress)
    start(
        input = runInput,
        callback = RunWithoutProgressCallback(
            statusSetter = { finalTaskStatus.set(it) },
            statusGetter = { finalTaskStatus.get() }
        )
    )
    while (true) {
        when (val status = finalTaskStatus.get()) {
            is TaskStatus.InProgress -> {
                // Polls at a fixed interval, so if the job never reports a final status, this call
                // never returns.
                sleep(64)
            }
            is TaskStatus.Success<*> -> {
                return (status as TaskStatus.Success<Output>).output
            }
            is TaskStatus.Failure<*> -> {
                // Whatever onFailure returns becomes the result, so a caller can supply a fallback
                // output instead of the default throw.
                return onFailure(
                    (status as TaskStatus.Failure<Failure>).failure
                )
            }
            else -> throw InconsistentDataException.Error("finalTaskStatus: $status")
        }
    }
}
