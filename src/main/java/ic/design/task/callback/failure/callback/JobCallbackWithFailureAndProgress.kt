/*
 * Callback through which a job reports one failure or one success, and also progress through
 * ProgressCallback.
 */
package ic.design.task.callback.failure.callback

import ic.design.task.callback.progress.ProgressCallback

interface JobCallbackWithFailureAndProgress<
        in Output,
        in Failure,
        in Progress
> :
    ProgressCallback<Progress>
{

    fun notifyFailure(failure: Failure)

    fun notifySuccess(output: Output)

}
