/*
 * Starts a job whose failure type is Nothing from plain arguments. It wraps the input and the
 * executors into an ExecutorJobInput, and wraps the two lambdas into a JobCallback.
 */
package ic.design.task.executor.ext

import ic.design.task.Task
import ic.design.task.callback.JobCallback
import ic.design.task.executor.ExecutorJobInput
import ic.design.task.failure.progress.JobWithFailureAndProgress
import ic.ifaces.executor.Executor
import ic.ifaces.executor.defaultCallbackExecutor
import ic.ifaces.executor.defaultTaskExecutor

/**
 * The executors default to defaultTaskExecutor and defaultCallbackExecutor. The returned Task is
 * whatever the underlying start returns.
 */
inline fun <Input, Output> JobWithFailureAndProgress<
        ExecutorJobInput<Input>,
        Output,
        Nothing,
        Unit
>.start (
    input: Input,
    executor: Executor = defaultTaskExecutor,
    callbackExecutor: Executor = defaultCallbackExecutor,
    noinline onFinish: () -> Unit,
    noinline onSuccess: (Output) -> Unit
) : Task = start(
    input = ExecutorJobInput(
        executor = executor,
        callbackExecutor = callbackExecutor,
        input = input
    ),
    callback = JobCallback(
        onFinish = onFinish,
        onSuccess = onSuccess
    )
)
