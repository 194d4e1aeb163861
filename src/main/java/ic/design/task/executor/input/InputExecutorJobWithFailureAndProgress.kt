/*
 * Specializes the executor job base so that its input is an ExecutorJobInput bundle, and each of
 * the raw input, the work executor and the callback executor is read straight from it.
 */
package ic.design.task.executor.input

import ic.design.task.executor.AbstractExecutorJob
import ic.ifaces.executor.Executor

abstract class InputExecutorJobWithFailureAndProgress<Input, Output, Failure, Progress> :
    AbstractExecutorJob<ExecutorJobInput<Input>, Output, Failure, Progress, Input>() {

    override fun getSourceInput(
        input: ExecutorJobInput<Input>
    ) = input.input

    override fun getExecutor(
        input: ExecutorJobInput<Input>
    ) = input.executor

    override fun getCallbackExecutor(
        input: ExecutorJobInput<Input>
    ) = input.callbackExecutor

}
