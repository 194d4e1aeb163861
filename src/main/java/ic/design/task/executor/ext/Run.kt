/*
 * Runs a job and blocks the caller until it ends, then returns its output. A
 * BaseExecutorJobWithFailure goes through its own run. Any other job is started with
 * DirectExecutor as both executors and with a callback that records the final status in an
 * AtomicReference. The caller polls that reference, then returns the output or throws.
 */
package ic.design.task.executor.ext

import ic.base.throwables.FailureException
import ic.base.throwables.InconsistentDataException
import ic.design.task.callback.failure.callback.JobCallbackWithFailureAndProgress
import ic.design.task.executor.ExecutorJobInput
import ic.design.task.executor.failure.BaseExecutorJobWithFailure
import ic.design.task.failure.progress.JobWithFailureAndProgress
import ic.design.task.failure.progress.ext.TaskStatus
import ic.ifaces.executor.DirectExecutor
import ic.parallel.funs.sleep
import java.util.concurrent.atomic.AtomicReference

@Suppress("UNCHECKED_CAST")
fun <Input, Output, Failure> JobWithFailureAndProgress<
        ExecutorJobInput<Input>, Output, Failure, Unit
>.run (
    input: Input
) : Output {

    if (this is BaseExecutorJobWithFailure) { return this.run(input = input) }

    val input = ExecutorJobInput(
        executor = DirectExecutor,
        callbackExecutor = DirectExecutor,
        input = input
    )

    // Written by the callback and read by the polling loop. It stays InProgress until onFailure or
    // onSuccess fires.
    val finalTaskStatus = AtomicReference<TaskStatus>(TaskStatus.InProgress)

    start(
        input = input,
        callback = JobCallbackWithFailureAndProgress<Output, Failure, Unit>(
            onProgress = {},
            onFinish = {},
            onFailure = { finalTaskStatus.set(TaskStatus.Failure(it)) },
            onSuccess = { finalTaskStatus.set(TaskStatus.Success(it)) }
        )
    )

    // Block until the callback reports a final status
    while (finalTaskStatus.get() is TaskStatus.InProgress) {
        sleep(restTime = 64)
    }

    // A Success status yields its output through an unchecked cast. A Failure becomes a
    // FailureException that carries the failure. Any other status raises
    // InconsistentDataException.Error.
    return when (val status = finalTaskStatus.get()) {

        is TaskStatus.Success -> status.output as Output

        is TaskStatus.Failure -> throw FailureException(failure = status.failure)

        else -> throw InconsistentDataException.Error("finalTaskStatus: $status")

    }

}
