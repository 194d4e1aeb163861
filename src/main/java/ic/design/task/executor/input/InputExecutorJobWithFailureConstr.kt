/*
 * Builds an InputExecutorJobWithFailure from two lambdas, one for the work and one for mapping
 * exceptions to failures.
 */
package ic.design.task.executor.input

/**
 * Factory function for [InputExecutorJobWithFailure]
 */
fun <Input, Output, Failure> InputExecutorJobWithFailure(
    run: (Input) -> Output,
    getFailure: (Throwable) -> Failure,
) : InputExecutorJobWithFailure<Input, Output, Failure> =
    object : InputExecutorJobWithFailure<Input, Output, Failure>() {

        override fun run(
            input: Input,
        ): Output {

            // This call resolves to the lambda parameter, not to this override.
            return run(input)

        }

        override fun getFailure(
            thrown: Throwable,
        ): Failure {

            return getFailure(thrown)

        }

    }
