/*
 * Handles jobs whose input is Unit, so the caller passes no input, only optional executors and the
 * three lambdas; Unit is placed into the ExecutorJobInput before delegating to the imported
 * lambda-based start.
 */
package ic.design.task.executor.failure.ext

import ic.design.task.Task
import ic.design.task.executor.ExecutorJobInput
import ic.design.task.failure.progress.JobWithFailureAndProgress
import ic.design.task.failure.progress.ext.start
import ic.ifaces.executor.Executor
import ic.ifaces.executor.defaultCallbackExecutor
import ic.ifaces.executor.defaultTaskExecutor

fun <Output, Failure> JobWithFailureAndProgress<
        ExecutorJobInput<Unit>, Output, Failure, Unit
        >.start(
    executor: Executor = defaultTaskExecutor,
    callbackExecutor: Executor = defaultCallbackExecutor,
    onFinish: () -> Unit,
    onFailure: (Failure) -> Unit,
    onSuccess: (Output) -> Unit
) : Task = start(
    ExecutorJobInput(
        executor = executor,
        callbackExecutor = callbackExecutor,
        input = Unit
    ),
    onFinish = onFinish,
    onFailure = onFailure,
    onSuccess = onSuccess
)
