/*
 * Runs the storage-cached blocking fetch on the input's own executor and uses the input's callback
 * executor for callbacks. run invokes CachedBlockingJob in whichever way its runtime type allows:
 * as a direct blocking call, as a progress-aware run with a no-op progress callback, or by
 * starting it and polling. Failures leave run as FailureException, and getFailure turns them back
 * into GetBitmapFromUrlFailure values.
 */
package ic.android.graphics.bitmap.fromurl.job.impl

import ic.design.failure.failure
import android.graphics.Bitmap

import ic.android.graphics.bitmap.fromurl.job.GetBitmapFromUrlFailure
import ic.android.graphics.bitmap.fromurl.job.GetBitmapFromUrlInput
import ic.base.throwables.FailureException
import ic.base.throwables.InconsistentData
import ic.design.task.JobCallbackWithFailureAndProgress
import ic.design.task.JobWithFailureAndProgress
import ic.design.task.ProgressCallback
import ic.design.task.blocking.BlockingJobWithFailure
import ic.design.task.executor.AbstractExecutorJob
import ic.design.task.executor.input.InputExecutorJobWithFailureAndProgress
import ic.design.task.ext.TaskStatus
import ic.interfaces.executor.Executor
import ic.parallel.funs.sleep
import java.util.concurrent.atomic.AtomicReference

val ExecutorJob : AbstractExecutorJob<GetBitmapFromUrlInput, Bitmap, GetBitmapFromUrlFailure, Unit, GetBitmapFromUrlInput> = object : AbstractExecutorJob<GetBitmapFromUrlInput, Bitmap, GetBitmapFromUrlFailure, Unit, GetBitmapFromUrlInput>() {

	override fun getExecutor (input: GetBitmapFromUrlInput) : Executor = input.executor

	override fun getCallbackExecutor (input: GetBitmapFromUrlInput) : Executor = input.callbackExecutor

	override fun run (input: GetBitmapFromUrlInput, progressCallback: ProgressCallback<Unit>) : Bitmap {
		// CachedBlockingJob is typed as the general job interface, so the when below chooses a
		// calling style from its runtime type.
		val sourceJob: JobWithFailureAndProgress<GetBitmapFromUrlInput, Bitmap, GetBitmapFromUrlFailure, Unit> = CachedBlockingJob
		// Each branch either returns the bitmap or throws. The second branch needs an unchecked
		// cast because the type check uses star projections.
		return when (sourceJob) {
			is BlockingJobWithFailure -> sourceJob.run(input)
			is InputExecutorJobWithFailureAndProgress<*, *, *, *> -> (sourceJob as InputExecutorJobWithFailureAndProgress<GetBitmapFromUrlInput, Bitmap, GetBitmapFromUrlFailure, Unit>).run(
				input,
				object : ProgressCallback<Unit>() {
					override fun onProgress (progress: Unit) {}
				}
			)
			else -> {
				// Starts the source job and polls until it reports success or failure
				val taskStatus = AtomicReference<TaskStatus>(TaskStatus.InProgress)
				// The callbacks only record the outcome in the atomic reference while this thread
				// waits. The loop below ends only after onSuccess or onFailure has been called.
				sourceJob.start(
					input,
					object : JobCallbackWithFailureAndProgress<Bitmap, GetBitmapFromUrlFailure, Unit>() {
						override fun onFailure (failure: GetBitmapFromUrlFailure) {
							taskStatus.set(TaskStatus.Failure(failure))
						}
						override fun onSuccess (output: Bitmap) {
							taskStatus.set(TaskStatus.Success(output))
						}
						override fun onFinish() {}
						override fun onProgress (progress: Unit) {}
					}
				)
				// Checks again after each sleep(512) until a callback has replaced InProgress. The
				// AtomicReference makes the callback thread's write visible to this thread.
				while (taskStatus.get() is TaskStatus.InProgress) {
					sleep(512)
				}
				// A failure is rethrown as FailureException, so getFailure can recover the
				// original failure value.
				when (val finalTaskStatus = taskStatus.get()) {
					is TaskStatus.Success -> finalTaskStatus.output as Bitmap
					is TaskStatus.Failure -> throw FailureException(finalTaskStatus.failure)
					else -> throw InconsistentData.Error("finalTaskStatus: $finalTaskStatus")
				}
			}
		}
	}

	// Only FailureException carries a domain failure. Any other throwable propagates unchanged
	// instead of being reported as a failure.
	override fun getFailure (thrown: Throwable) : GetBitmapFromUrlFailure {
		return when (thrown) {
			is FailureException -> thrown.failure as GetBitmapFromUrlFailure
			else -> throw thrown
		}
	}

	// The input is passed to the source job as it is.
	override fun getSourceInput (input: GetBitmapFromUrlInput) = input

}
