/*
 * Builds an ExecutorJobWithFailure from four lambdas. The anonymous subclass forwards running,
 * failure mapping and both executor choices to them, and each receives the same job input.
 */
package ic.design.task.executor

import ic.interfaces.executor.Executor

inline fun <
        Input,
        Output,
        Failure
> ExecutorJobWithFailure (

    crossinline run: (Input) -> Output,

    crossinline getFailure: (Throwable) -> Failure,

    crossinline getExecutor: (
        input: Input
    ) -> Executor,

    crossinline getCallbackExecutor: (
        input: Input
    ) -> Executor

) : ExecutorJobWithFailure<Input, Output, Failure> = object : ExecutorJobWithFailure<Input, Output, Failure>() {
    override fun run (
        input: Input
    ) = run(input)

    override fun getFailure (thrown: Throwable) =
        getFailure(thrown)

    override fun getExecutor (input: Input) = getExecutor(input)

    override fun getCallbackExecutor (input: Input) =
        getCallbackExecutor(input)
}
