/*
 * Sets Failure to Nothing, so getFailure rethrows every exception rather than converting it.
 */
package ic.design.task.executor.input

abstract class InputExecutorJobWithProgress<SourceInput, Output, Progress> :
    InputExecutorJobWithFailureAndProgress<SourceInput, Output, Nothing, Progress>() {

    override fun getFailure(
        thrown: Throwable,
    ) = throw thrown

}
