/*
 * Builds a job from two lambdas: an anonymous BaseExecutorJobWithFailure forwards run to the run
 * lambda and getFailure to the getFailure lambda, so callers need no subclass.
 */
package ic.design.task.executor.failure

import ic.design.task.executor.ExecutorJobInput
import ic.design.task.failure.progress.JobWithFailureAndProgress

fun <Input, Output, Failure> ExecutorJobWithFailure (
    run: (Input) -> Output,
    getFailure: (Throwable) -> Failure
) : JobWithFailureAndProgress<
        ExecutorJobInput<Input>, Output, Failure, Unit
        > = object : BaseExecutorJobWithFailure<Input, Output, Failure>() {

    override fun run(input: Input): Output = run.invoke(input)

    override fun getFailure(throwable: Throwable): Failure = getFailure.invoke(throwable)

}
