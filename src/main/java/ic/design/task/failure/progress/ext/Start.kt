/*
 * Starts a job asynchronously with one lambda per callback event and bundles them into a
 * JobCallbackWithFailureAndProgress; the returned Task comes from the job's own start.
 */
package ic.design.task.failure.progress.ext

import ic.design.task.Task
import ic.design.task.callback.failure.callback.JobCallbackWithFailureAndProgress
import ic.design.task.failure.progress.JobWithFailureAndProgress

/**
 * Progress is on by default; pass isProgressEnabled to turn it off while keeping onProgress.
 */
fun <Input, Output, Failure, Progress> JobWithFailureAndProgress<Input, Output, Failure, Progress>.start (
	input: Input,
	isProgressEnabled: () -> Boolean = { true },
	onProgress: (Progress) -> Unit,
	onFinish: () -> Unit = {},
	onFailure: (Failure) -> Unit,
	onSuccess: (Output) -> Unit
) : Task = start(
	input = input,
	callback = JobCallbackWithFailureAndProgress(
		isProgressEnabled = isProgressEnabled,
		onProgress = onProgress,
		onFinish = onFinish,
		onFailure = onFailure,
		onSuccess = onSuccess
	)
)
