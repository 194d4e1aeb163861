/*
 * Runs a blocking job on one executor and reports its outcome on a separate callback executor.
 * start takes both executors from the input and calls run with the source input. It then posts
 * notifySuccess, or notifyFailure with the mapped failure when run throws. Progress and outcome
 * deliveries share one lock with cancel, so nothing is delivered after the returned task is
 * canceled.
 */
package ic.design.task.executor

import ic.annotations.Blocking
import ic.design.task.JobCallbackWithFailure
import ic.design.task.JobCallbackWithFailureAndProgress
import ic.design.task.JobWithFailureAndProgress
import ic.design.task.ProgressCallback
import ic.design.task.Task
import ic.ifaces.executor.Executor
import ic.ifaces.stoppable.ext.stopNonBlockingIfNeeded
import ic.parallel.sync.Lock

abstract class AbstractExecutorJob<Input, Output, Failure, Progress, SourceInput>

	: JobWithFailureAndProgress<Input, Output, Failure, Progress>
{

	override fun start (

		input: Input,

		callback: JobCallbackWithFailureAndProgress<Output, in Failure, Progress>

	): Task?
	{

		// Callbacks of type JobCallbackWithFailure get no progress, so run receives a no-op
		// ProgressCallback.
		val progress = if (callback is JobCallbackWithFailure<*, *>) null else callback

		val executor = getExecutor(input)

		val callbackExecutor = getCallbackExecutor(input)

		val lock = Lock()

		var isCanceled = false
		var isFinished = false

		val callback2 = progress?.let {

			@Suppress("UNCHECKED_CAST")
			val progressCallback = progress as ProgressCallback<Progress>

			// Delivers progress on the callback executor unless the task was canceled
			object : ProgressCallback<Progress>() {
				override fun onProgress(progress: Progress) {
					callbackExecutor.execute {
						synchronized(lock) {
							if (isCanceled.not()) {
								progressCallback.notifyProgress(progress)
							}
						}
					}
				}
			}

		}

		// stoppable may be null; in that case cancel only sets the flag.
		val stoppable = executor.execute {

			val output = try {

				run(getSourceInput(input), callback2 ?: ProgressCallback {})

			} catch (e: Throwable) {

				callbackExecutor.execute {
					synchronized(lock) {
						if (isCanceled.not()) {
							isFinished = true
							callback.notifyFailure(getFailure(e))
						}
					}
				}

				// Returning here skips the success notification below.
				return@execute
			}

			callbackExecutor.execute {
				synchronized(lock) {
					if (isCanceled.not()) {
						isFinished = true
						callback.notifySuccess(output)
					}
				}
			}

		}

		// isFinished is read here without the lock. It can be true only if the outcome was already
		// delivered before execute returned, for example when both executors run their work
		// inline. In that case there is nothing left to cancel, so null is returned.
		if (isFinished.not()) {

			return object : Task {
				override fun cancel() {
					synchronized(lock) {
						isCanceled = true
						stoppable?.stopNonBlockingIfNeeded()
					}
				}
			}
		}

		return null
	}


	protected abstract fun getExecutor(input: Input): Executor

	protected abstract fun getCallbackExecutor(input: Input): Executor

	protected abstract fun getSourceInput(input: Input): SourceInput

	abstract fun getFailure(thrown: Throwable): Failure


	@Blocking
	@Throws(Throwable::class)
	abstract fun run (

		input: SourceInput,

		progressCallback: ProgressCallback<Progress>

	): Output

}
