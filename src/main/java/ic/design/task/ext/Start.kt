/*
 * Collects separate lambdas into one callback object and hands it to the job's own start method,
 * returning whatever Task? that call returns.
 */
package ic.design.task.ext

import ic.design.task.JobCallbackWithFailureAndProgress
import ic.design.task.JobWithFailure
import ic.design.task.JobWithFailureAndProgress
import ic.design.task.Task

/**
 * The progress and finish handlers default to no-ops, so a caller only has to supply the failure
 * and success handlers.
 */
fun <Input, Output, Failure, Progress> JobWithFailureAndProgress<Input, Output, Failure, Progress>.start(
    input: Input,
    onProgress: (Progress) -> Unit = {},
    onFinish: () -> Unit = {},
    onFailure: (Failure) -> Unit,
    onSuccess: (Output) -> Unit
) : Task? = start(
    input,
    JobCallbackWithFailureAndProgress(
        onProgress,
        onFinish,
        onFailure,
        onSuccess
    )
)


/**
 * Works only for jobs whose input is Unit, and uses StartCallback so that the job's progress type
 * becomes Unit.
 */
fun <Output, Failure> JobWithFailure<Unit, Output, Failure>.start(
    onFinish: () -> Unit = {},
    onFailure: (Failure) -> Unit,
    onSuccess: (Output) -> Unit
) : Task? = start(
    Unit,
    StartCallback(
        onFinish,
        onFailure,
        onSuccess
    )
)
