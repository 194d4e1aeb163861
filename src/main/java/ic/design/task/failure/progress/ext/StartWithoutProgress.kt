/*
 * Starts a job asynchronously without progress: the callback built here reports progress as off
 * and forwards finish, failure and success to the given lambdas.
 */
package ic.design.task.failure.progress.ext

import ic.design.task.Task
import ic.design.task.callback.failure.callback.BaseJobCallbackWithFailureAndProgress
import ic.design.task.failure.progress.JobWithFailureAndProgress

fun <Input, Output, Failure, Progress> JobWithFailureAndProgress<Input, Output, Failure, Progress>.start (
	input: Input,
	onFinish: () -> Unit = {},
	onFailure: (Failure) -> Unit,
	onSuccess: (Output) -> Unit
) : Task = start(
	input = input,
	callback = object :  BaseJobCallbackWithFailureAndProgress<Output, Failure, Progress>() {
		// This overload takes no onProgress, so a call that names onProgress selects the other
		// start overload.
		override fun isProgressEnabled(): Boolean = false
		override fun onProgress (progress: Progress) {}
		override fun onFinish() = onFinish.invoke()
		override fun onFailure(failure: Failure) = onFailure.invoke(failure)
		override fun onSuccess(output: Output) = onSuccess.invoke(output)
	}
)
