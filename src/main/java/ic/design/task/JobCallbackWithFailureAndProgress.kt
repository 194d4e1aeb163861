/*
 * The callback a job uses to report how it ended. Progress reports come from ProgressCallback.
 */
package ic.design.task

abstract class JobCallbackWithFailureAndProgress <

	in Output,
	in Failure,
	in Progress

> : ProgressCallback<Progress>() {

	protected open fun onFinish() {}

	protected abstract fun onFailure(failure: Failure)
	protected abstract fun onSuccess(output: Output)

	// onFinish always runs before the matching handler, both on failure and on success.
	fun notifyFailure(failure: Failure) {
		onFinish()
		onFailure(failure)
	}

	fun notifySuccess(output: Output) {
		onFinish()
		onSuccess(output)
	}

}
