/*
 * Works like the progress version of run and blocks in the same way, but its callback turns
 * progress off and drops any progress reports.
 */
package ic.design.task.failure.progress.ext

import ic.base.throwables.FailureException
import ic.base.throwables.InconsistentDataException
import ic.design.task.callback.failure.callback.BaseJobCallbackWithFailureAndProgress
import ic.design.task.failure.progress.JobWithFailureAndProgress
import ic.parallel.funs.sleep
import java.util.concurrent.atomic.AtomicReference

/**
 * By default a failure is rethrown wrapped in FailureException, so the caller gets either the
 * output or an exception.
 */
fun <Input, Output, Failure, Progress> JobWithFailureAndProgress<Input, Output, Failure, Progress>.run (
	input: Input,
	onFailure: (Failure) -> Output = { throw FailureException(it) }
) : Output {

	val taskStatus = AtomicReference<TaskStatus>(TaskStatus.InProgress)

	start(
		input,
		object : BaseJobCallbackWithFailureAndProgress<Output, Failure, Progress>() {
			override fun isProgressEnabled(): Boolean = false
			override fun onFailure(failure: Failure) { taskStatus.set(TaskStatus.Failure(failure)) }
			override fun onSuccess(output: Output) { taskStatus.set(TaskStatus.Success(output)) }
			override fun onFinish() {}
			override fun onProgress(progress: Progress) {}
		}
	)

	// Polls with sleep(64) until onSuccess or onFailure replaces InProgress; onFinish alone never
	// ends the loop.
	while (taskStatus.get() is TaskStatus.InProgress)
		sleep(64)

	// The casts only restore the generic types, because TaskStatus stores its values as Any?.
	return when (val finalTaskStatus = taskStatus.get()) {
		is TaskStatus.Success -> @Suppress("UNCHECKED_CAST") (finalTaskStatus.output as Output)
		is TaskStatus.Failure -> onFailure(@Suppress("UNCHECKED_CAST") (finalTaskStatus.failure as Failure))
		else -> throw InconsistentDataException.Error("finalTaskStatus: $finalTaskStatus")
	}

}
