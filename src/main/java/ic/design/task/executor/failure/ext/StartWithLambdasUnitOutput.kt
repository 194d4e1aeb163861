/*
 * Handles jobs whose output is Unit, letting callers pass a no-argument onSuccess, while the input
 * and executors are wrapped and forwarded as in the general lambda version.
 */
package ic.design.task.executor.failure.ext

import ic.design.task.Task
import ic.design.task.executor.ExecutorJobInput
import ic.design.task.failure.progress.JobWithFailureAndProgress
import ic.design.task.failure.progress.ext.start
import ic.ifaces.executor.Executor
import ic.ifaces.executor.defaultCallbackExecutor
import ic.ifaces.executor.defaultTaskExecutor

fun <Input, Failure> JobWithFailureAndProgress<
        ExecutorJobInput<Input>, Unit, Failure, Unit
        >.start(
    input: Input,
    executor: Executor = defaultTaskExecutor,
    callbackExecutor: Executor = defaultCallbackExecutor,
    onFinish: () -> Unit,
    onFailure: (Failure) -> Unit,
    onSuccess: () -> Unit
) : Task = start(
    ExecutorJobInput(
        executor = executor,
        callbackExecutor = callbackExecutor,
        input = input
    ),
    onFinish = onFinish,
    onFailure = onFailure,
    onSuccess = { onSuccess() }
)
