/*
 * Builds a job from three lambdas by filling in an anonymous subclass of the failure-only base, so
 * callers need no class of their own.
 */
package ic.design.task.cache.executor.failure

import ic.design.task.failure.progress.JobWithFailureAndProgress
import ic.design.task.cache.executor.CacheExecutorJobInput

fun <Input, Output, Failure> CacheExecutorJobWithFailure(
    run: (Input) -> Output,
    getFailure: (Throwable) -> Failure,
    getFailureByTimeout: () -> Failure
):
        JobWithFailureAndProgress<CacheExecutorJobInput<Input, Output>, Output, Failure, Unit>
{
    return object :
        BaseCacheExecutorJobWithFailure<Input, Output, Failure>()
    {

        /**
         * Each override forwards to its namesake lambda. Inside the body, run names the captured
         * parameter, because a function name alone is not a value.
         */
        override fun run(input: Input) = run.invoke(input)

        override fun getFailure(throwable: Throwable) = getFailure.invoke(throwable)

        override fun getFailureByTimeout() = getFailureByTimeout.invoke()
    }
}
