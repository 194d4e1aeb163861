/*
 * Fetches an image synchronously, passing DirectExecutor for both work and callbacks. The job's
 * runtime type picks the path. A BlockingJobWithFailure or InputExecutorJobWithFailureAndProgress
 * is run directly, and its return value is used. Any other job is started, and the thread then
 * polls a shared AtomicReference until a callback stores a final status.
 */
package ic.android.graphics.bitmap.fromurl

import ic.design.failure.failure
import android.graphics.Bitmap

import ic.android.graphics.bitmap.fromurl.job.GetBitmapFromUrlFailure
import ic.android.graphics.bitmap.fromurl.job.GetBitmapFromUrlInput
import ic.android.graphics.bitmap.fromurl.job.getBitmapFromUrlJob
import ic.base.throwables.FailureException
import ic.base.throwables.InconsistentData
import ic.base.throwables.IoException
import ic.base.throwables.UnableToParse
import ic.design.task.JobCallbackWithFailureAndProgress
import ic.design.task.JobWithFailureAndProgress
import ic.design.task.ProgressCallback
import ic.design.task.blocking.BlockingJobWithFailure
import ic.design.task.executor.input.InputExecutorJobWithFailureAndProgress
import ic.design.task.ext.TaskStatus
import ic.graphics.image.ResizeMode
import ic.interfaces.executor.DirectExecutor
import ic.network.http.HttpException
import ic.parallel.funs.sleep
import ic.util.load.LoadMode
import java.util.concurrent.atomic.AtomicReference

@Suppress("UNCHECKED_CAST")
@Throws(IoException::class, HttpException::class, UnableToParse::class)
fun getBitmapFromUrl(
    urlString: String,
    loadMode: LoadMode,
    resizeMode: ResizeMode
): Bitmap {
    // Typed as the general job interface so the is-checks below can choose a more direct way to
    // run it.
    val job: JobWithFailureAndProgress<GetBitmapFromUrlInput, Bitmap, GetBitmapFromUrlFailure, Unit> = getBitmapFromUrlJob
    val input = GetBitmapFromUrlInput(
        urlString = urlString,
        executor = DirectExecutor,
        callbackExecutor = DirectExecutor,
        loadMode = loadMode,
        resizeMode = resizeMode
    )
    // Held as Any? because the branches produce different static types; it is cast to Bitmap only
    // at the end.
    val output: Any? = if (job is BlockingJobWithFailure<*, *, *>) {
        (job as BlockingJobWithFailure<GetBitmapFromUrlInput, Bitmap, GetBitmapFromUrlFailure>).run(input)
    } else if (job is InputExecutorJobWithFailureAndProgress<*, *, *, *>) {
        (job as InputExecutorJobWithFailureAndProgress<GetBitmapFromUrlInput, Bitmap, GetBitmapFromUrlFailure, Unit>).run(
            input,
            object : ProgressCallback<Unit>() {
                override fun onProgress(progress: Unit) {}
            }
        )
    } else {
        // Start asynchronously and poll until the task leaves the in-progress state
        val taskStatus = AtomicReference<TaskStatus>(TaskStatus.InProgress)
        job.start(
            input,
            object : JobCallbackWithFailureAndProgress<Bitmap, GetBitmapFromUrlFailure, Unit>() {
                override fun onFailure(failure: GetBitmapFromUrlFailure) {
                    // Storing any status other than InProgress is what ends the polling loop
                    // below.
                    taskStatus.set(TaskStatus.Failure(failure))
                }
                override fun onSuccess(output: Bitmap) {
                    taskStatus.set(TaskStatus.Success(output))
                }
                override fun onFinish() {}
                override fun onProgress(progress: Unit) {}
            }
        )
        // Completion is noticed only at the next check after each sleep(512), not at the moment
        // the callback fires.
        while (taskStatus.get() is TaskStatus.InProgress) {
            sleep(512)
        }
        // The current value is copied to a val so the when below can smart-cast it.
        val finalTaskStatus = taskStatus.get()
        // A failure status becomes a FailureException that carries the GetBitmapFromUrlFailure;
        // the else branch covers any status other than Success and Failure.
        when (finalTaskStatus) {
            is TaskStatus.Success -> finalTaskStatus.output
            is TaskStatus.Failure -> throw FailureException(finalTaskStatus.failure)
            else -> throw InconsistentData.Error("finalTaskStatus: $finalTaskStatus")
        }
    }
    // For the two direct paths, whatever run returned is cast here; the polling path has already
    // taken the Bitmap from the Success status.
    return output as Bitmap
}
