/*
 * Variant of run for jobs whose input is Unit: it blocks the caller until the job ends and returns
 * its output. A BaseExecutorJobWithFailure is handed Unit through its own run. Other jobs get an
 * ExecutorJobInput with DirectExecutor as both executors. Their callback's onFailure and onSuccess
 * fill an AtomicReference, which is polled until it leaves InProgress.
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
fun <Output, Failure> JobWithFailureAndProgress<
        ExecutorJobInput<Unit>,
        Output,
        Failure,
        Unit
>.run() : Output {

    val unit = Unit

    if (this is BaseExecutorJobWithFailure) { return this.run(unit) }

    val input = ExecutorJobInput(
        executor = DirectExecutor,
        callbackExecutor = DirectExecutor,
        input = unit
    )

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
        // Checks again after each sleep with a restTime of 64. The loop ends only once a Success
        // or Failure status has been stored.
        sleep(restTime = 64)
    }

    // Only Success returns. A Failure is thrown as FailureException, and anything else as
    // InconsistentDataException.Error.
    return when (val status = finalTaskStatus.get()) {

        is TaskStatus.Success -> status.output as Output

        is TaskStatus.Failure -> throw FailureException(failure = status.failure)

        else -> throw InconsistentDataException.Error("finalTaskStatus: $status")

    }

}
