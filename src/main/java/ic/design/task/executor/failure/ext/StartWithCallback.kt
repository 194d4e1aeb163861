/*
 * Starts an executor job from a bare input plus optional task and callback executors: the three
 * values are packed into one ExecutorJobInput, which is passed with the callback to the job's
 * two-argument start, whose Task is returned.
 */
package ic.design.task.executor.failure.ext

import ic.design.task.Task
import ic.design.task.callback.failure.callback.JobCallbackWithFailureAndProgress
import ic.design.task.executor.ExecutorJobInput
import ic.design.task.failure.progress.JobWithFailureAndProgress
import ic.ifaces.executor.Executor
import ic.ifaces.executor.defaultCallbackExecutor
import ic.ifaces.executor.defaultTaskExecutor

fun <Input, Output, Failure> JobWithFailureAndProgress<
        ExecutorJobInput<Input>, Output, Failure, Unit
>.start(
    input: Input,
    executor: Executor = defaultTaskExecutor,
    callbackExecutor: Executor = defaultCallbackExecutor,
    callback: JobCallbackWithFailureAndProgress<Output, Failure, Unit>
) : Task = start(
    input = ExecutorJobInput(
        executor = executor,
        callbackExecutor = callbackExecutor,
        input = input
    ),
    callback = callback
)
