/*
 * Turns job notifications into hook calls: notifyFailure and notifySuccess are final, and each
 * calls onFinish before onFailure or onSuccess. Progress reaches onProgress through
 * BaseProgressCallback.
 */
package ic.design.task.callback.failure.callback

import ic.design.task.callback.progress.BaseProgressCallback

abstract class BaseJobCallbackWithFailureAndProgress<
        in Output,
        in Failure,
        in Progress
> :
    BaseProgressCallback<Progress>(),
    JobCallbackWithFailureAndProgress<Output, Failure, Progress>
{

    // Empty by default, so a subclass only overrides it when it needs a step shared by both
    // outcomes.
    protected open fun onFinish() {}

    protected abstract fun onFailure(failure: Failure)

    protected abstract fun onSuccess(output: Output)



    final override fun notifyFailure(failure: Failure) {
        onFinish()
        onFailure(failure = failure)
    }

    final override fun notifySuccess(output: Output) {
        onFinish()
        onSuccess(output = output)
    }

}
