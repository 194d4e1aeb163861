/*
 * Lets subclasses implement a run that takes only the input; the two-argument run drops the Unit
 * progress callback and forwards.
 */
package ic.design.task.executor

import ic.design.task.ProgressCallback

@Suppress("UNUSED_PARAMETER")
abstract class ExecutorJobWithFailure<
        Input,
        Output,
        Failure
> : ExecutorJobWithFailureAndProgress<Input, Output, Failure, Unit> () {

    protected abstract fun run (
        input: Input
    ) : Output

    override fun run (
        input: Input,
        progressCallback: ProgressCallback<Unit>
    ) = run(input)

}
