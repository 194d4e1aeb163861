/*
 * Turns a synchronous computation into a job: start runs it on the calling thread, then reports
 * either its result or the thrown error as mapped by getFailure, and returns no task.
 */
package ic.design.task.blocking

import ic.annotations.Blocking
import ic.design.task.JobCallbackWithFailureAndProgress
import ic.design.task.JobWithFailure
import ic.design.task.Task

abstract class BlockingJobWithFailure<Input, Output, Failure> : JobWithFailure<Input, Output, Failure> {

	@Blocking
	@Throws(Throwable::class)
	abstract fun run(input: Input): Output

	abstract fun getFailure(thrown: Throwable): Failure

	override fun start(
		input: Input,
		callback: JobCallbackWithFailureAndProgress<Output, Failure, Unit>
	): Task? {
		try {
			callback.notifySuccess(run(input))
		} catch (thrown: Throwable) {
			callback.notifyFailure(getFailure(thrown))
		}
		return null
	}

}
