/*
 * Starts an executor job with three separate lambdas instead of a callback object: the input and
 * both executors are packed into an ExecutorJobInput, and onFinish, onFailure and onSuccess go
 * unchanged to the imported lambda-based start, whose Task is returned.
 */
package ic.design.task.executor.failure.ext

import ic.design.task.Task
import ic.design.task.executor.ExecutorJobInput
import ic.design.task.failure.progress.JobWithFailureAndProgress
import ic.design.task.failure.progress.ext.start
import ic.ifaces.executor.Executor
import ic.ifaces.executor.defaultCallbackExecutor
import ic.ifaces.executor.defaultTaskExecutor

fun <Input, Output, Failure> JobWithFailureAndProgress<
        ExecutorJobInput<Input>, Output, Failure, Unit
        >.start(
    input: Input,
    executor: Executor = defaultTaskExecutor,
    callbackExecutor: Executor = defaultCallbackExecutor,
    onFinish: () -> Unit,
    onFailure: (Failure) -> Unit,
    onSuccess: (Output) -> Unit
) : Task = start(
    ExecutorJobInput(
        executor = executor,
        callbackExecutor = callbackExecutor,
        input = input
    ),
    onFinish = onFinish,
    onFailure = onFailure,
    onSuccess = onSuccess
)
