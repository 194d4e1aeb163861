/*
 * Loads an image from a URL by running getBitmapFromUrlJob to completion on the calling thread and
 * wrapping the resulting bitmap as an Image. The way the job is run is picked from its runtime
 * type: a direct blocking run, an input-executor run with an ignored progress callback, or a start
 * with a callback followed by polling. In the polling path, a failure reported by the callback is
 * rethrown as FailureException.
 */
package ic.android.graphics.image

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
import ic.graphics.image.Image
import ic.graphics.image.ImageFromAndroidBitmap
import ic.graphics.image.ResizeMode
import ic.graphics.image.loadfromurl.ImageFromUrlLoader
import ic.interfaces.executor.DirectExecutor
import ic.network.http.HttpException
import ic.parallel.funs.sleep
import ic.util.load.LoadMode
import java.util.concurrent.atomic.AtomicReference

/**
 * Loads images synchronously through [getBitmapFromUrlJob].
 */
object AndroidImageFromUrlLoader : ImageFromUrlLoader() {

    /**
     * The casts below are unchecked because the type checks can only test star-projected types;
     * the concrete type arguments come from the declared type of job.
     */
    @Suppress("UNCHECKED_CAST")
    @Throws(IoException::class, HttpException::class, UnableToParse::class, FailureException::class, InterruptedException::class)
    override fun loadImageFromUrl(
        url: String,
        loadMode: LoadMode,
        resizeMode: ResizeMode
    ): Image {
        // Assigning to a local with full type arguments fixes the generic types that the branches
        // below cast back to.
        val job: JobWithFailureAndProgress<GetBitmapFromUrlInput, Bitmap, GetBitmapFromUrlFailure, Unit> = getBitmapFromUrlJob
        val input = GetBitmapFromUrlInput(
            url,
            DirectExecutor,
            DirectExecutor,
            loadMode,
            resizeMode
        )
        // The blocking branch is tested first, so a job that is both blocking and executor-based
        // is run through run(input).
        val bitmap: Bitmap = when (job) {
            is BlockingJobWithFailure<*, *, *> -> {
                (job as BlockingJobWithFailure<GetBitmapFromUrlInput, Bitmap, GetBitmapFromUrlFailure>).run(input)
            }
            is InputExecutorJobWithFailureAndProgress<*, *, *, *> -> {
                (job as InputExecutorJobWithFailureAndProgress<GetBitmapFromUrlInput, Bitmap, GetBitmapFromUrlFailure, Unit>).run(
                    input,
                    object : ProgressCallback<Unit>() {
                        // Progress carries Unit, so there is nothing to report.
                        override fun onProgress(progress: Unit) {}
                    }
                )
            }
            else -> {
                // An AtomicReference makes the status written by the callback, possibly from
                // another thread, visible to the polling loop here.
                val status = AtomicReference<TaskStatus>(TaskStatus.InProgress)
                job.start(
                    input,
                    object : JobCallbackWithFailureAndProgress<Bitmap, GetBitmapFromUrlFailure, Unit>() {
                        // Replacing InProgress with a final status is what ends the polling loop
                        // below.
                        override fun onSuccess(output: Bitmap) {
                            status.set(TaskStatus.Success(output))
                        }
                        override fun onFailure(failure: GetBitmapFromUrlFailure) {
                            status.set(TaskStatus.Failure(failure))
                        }
                        override fun onProgress(progress: Unit) {}
                    }
                )
                // Waits until the callback reports a final status
                while (status.get() is TaskStatus.InProgress) {
                    // Polls every 512 ms, so a finished job may be noticed up to about half a
                    // second late; an interruption during sleep propagates as the declared
                    // InterruptedException.
                    sleep(512L)
                }
                // Copying the current value into a val allows the smart cast on the status the
                // callback may still write.
                when (val finalStatus = status.get()) {
                    is TaskStatus.Success -> finalStatus.output as Bitmap
                    is TaskStatus.Failure -> throw FailureException(finalStatus.failure)
                    else -> throw InconsistentData.Error("finalTaskStatus: $finalStatus")
                }
            }
        }
        // The bitmap is wrapped, not copied, so the returned Image reads from the same Bitmap.
        return ImageFromAndroidBitmap(bitmap)
    }

}
