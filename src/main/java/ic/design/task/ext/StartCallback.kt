/*
 * Adapts three lambdas to the callback base class with a Unit progress type, forwarding each
 * finish, failure or success call unchanged to its matching lambda.
 */
package ic.design.task.ext

import ic.design.task.JobCallbackWithFailureAndProgress

// Callback for jobs without progress: progress updates are ignored.
internal class StartCallback<Output, Failure>(
    private val onFinishCallback: () -> Unit,
    private val onFailureCallback: (Failure) -> Unit,
    private val onSuccessCallback: (Output) -> Unit
) : JobCallbackWithFailureAndProgress<Output, Failure, Unit>() {

    override fun onProgress(progress: Unit) { }

    /**
     * Nothing is passed here, so the finish handler cannot tell whether the job ended in failure
     * or in success.
     */
    override fun onFinish() {
        onFinishCallback()
    }

    override fun onFailure(failure: Failure) {
        onFailureCallback(failure)
    }

    override fun onSuccess(output: Output) {
        onSuccessCallback(output)
    }
}
