/*
 * Lets a job be started with just finish and success lambdas, which are wrapped in a JobCallback
 * and passed to start.
 */
package ic.design.task.ext

import ic.design.task.Task
import ic.design.task.callback.JobCallback
import ic.design.task.failure.progress.JobWithFailureAndProgress

fun <Input, Output> JobWithFailureAndProgress<Input, Output, *, *>.start (
	input: Input,
	onFinish : () -> Unit = {},
	onSuccess: (Output) -> Unit
) : Task = start(
	input = input,
	callback = JobCallback(
		onFinish  = onFinish,
		onSuccess = onSuccess
	)
)
