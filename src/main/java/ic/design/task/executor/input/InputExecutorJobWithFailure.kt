/*
 * Adapts a job that reports no progress to the progress-aware base by fixing Progress to Unit.
 * Subclasses implement only the one-argument run; the two-argument override below is what the base
 * calls.
 */
package ic.design.task.executor.input

import ic.base.throwables.IoException
import ic.base.throwables.NotAuthorizedException
import ic.base.throwables.UnableToParse
import ic.design.task.ProgressCallback
import ic.network.http.HttpException

abstract class InputExecutorJobWithFailure<Input, Output, Failure> :
    InputExecutorJobWithFailureAndProgress<Input, Output, Failure, Unit>() {

    @Throws(
        IoException::class,
        NotAuthorizedException::class,
        UnableToParse::class,
        HttpException::class,
        InterruptedException::class,
    )
    abstract fun run(input: Input): Output

    @Throws(
        IoException::class,
        NotAuthorizedException::class,
        UnableToParse::class,
        HttpException::class,
        InterruptedException::class,
    )
    /**
     * Drops the progress callback and forwards just the input, so a job of this kind never reports
     * progress.
     */
    override fun run(input: Input, progressCallback: ProgressCallback<Unit>): Output {
        return run(input)
    }

}
