/*
 * Builds an InputExecutorJobWithFailureAndProgress from two lambdas: run does the work with a
 * progress callback, and getFailure turns a thrown exception into a Failure value.
 */
package ic.design.task.executor.input

import ic.design.task.ProgressCallback

/**
 * Factory function for [InputExecutorJobWithFailureAndProgress]
 */
fun <Input, Output, Failure, Progress> InputExecutorJobWithFailureAndProgress(
    run: (Input, ProgressCallback<Progress>) -> Output,
    getFailure: (Throwable) -> Failure,
) : InputExecutorJobWithFailureAndProgress<Input, Output, Failure, Progress> =
    object : InputExecutorJobWithFailureAndProgress<Input, Output, Failure, Progress>() {

        override fun run(
            input: Input,
            progressCallback: ProgressCallback<Progress>,
        ): Output {

            // This call goes to the lambda parameter, because the enclosing function's parameters
            // take priority over the object's own members. The override therefore does not
            // recurse.
            return run(input, progressCallback)

        }

        override fun getFailure(
            thrown: Throwable,
        ): Failure {

            return getFailure(thrown)

        }

    }
