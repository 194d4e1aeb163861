/*
 * Runs a job synchronously. The calling thread starts the job with a callback that stores success
 * or failure in an atomic status, then polls that status until it leaves InProgress. Progress
 * calls go straight to the caller's lambdas, and onFailure turns a failure into an output.
 */
package ic.design.task.failure.progress.ext

import ic.base.throwables.InconsistentDataException
import ic.design.task.callback.failure.callback.BaseJobCallbackWithFailureAndProgress
import ic.design.task.failure.progress.JobWithFailureAndProgress
import ic.parallel.funs.sleep
import java.util.concurrent.atomic.AtomicReference

fun <Input, Output, Failure, Progress> JobWithFailureAndProgress<Input, Output, Failure, Progress>.run (
	input: Input,
	onFailure: (Failure) -> Output,
	isProgressEnabled: () -> Boolean = { true },
	onProgress: (Progress) -> Unit
) : Output {

	val taskStatus = AtomicReference<TaskStatus>(TaskStatus.InProgress)

	start(
		input,
		object :  BaseJobCallbackWithFailureAndProgress<Output, Failure, Progress>() {
			override fun isProgressEnabled(): Boolean = isProgressEnabled.invoke()
			override fun onProgress (progress: Progress) = onProgress.invoke(progress)
			override fun onFailure(failure: Failure) { taskStatus.set(TaskStatus.Failure(failure)) }
			override fun onSuccess(output: Output) { taskStatus.set(TaskStatus.Success(output)) }
			override fun onFinish() {}
		}
	)

	// Returns only after the job calls onSuccess or onFailure; a job that only calls onFinish
	// keeps this thread waiting. The AtomicReference makes a status set on another thread visible
	// here.
	while (taskStatus.get() is TaskStatus.InProgress)
		sleep(64)

	return when (val finalTaskStatus = taskStatus.get()) {
		is TaskStatus.Success -> @Suppress("UNCHECKED_CAST") (finalTaskStatus.output as Output)
		is TaskStatus.Failure -> onFailure(@Suppress("UNCHECKED_CAST") (finalTaskStatus.failure as Failure))
		else -> throw InconsistentDataException.Error("finalTaskStatus: $finalTaskStatus")
	}

}
