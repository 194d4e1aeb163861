/*
 * Starts the shared getBitmapFromUrlJob to fetch, decode and resize an image. It returns whatever
 * Task start gives back, which may be null. Work is handed to BackgroundExecutor and callbacks to
 * UiThreadExecutor. The job's single failure callback is split into three caller lambdas by
 * failure kind.
 */
package ic.android.graphics.bitmap.fromurl

import android.graphics.Bitmap

import ic.android.graphics.bitmap.fromurl.job.GetBitmapFromUrlFailure
import ic.android.graphics.bitmap.fromurl.job.GetBitmapFromUrlInput
import ic.android.graphics.bitmap.fromurl.job.getBitmapFromUrlJob
import ic.android.util.handler.executor.UiThreadExecutor
import ic.design.task.JobCallbackWithFailureAndProgress
import ic.design.task.Task
import ic.graphics.image.ResizeMode
import ic.interfaces.executor.BackgroundExecutor
import ic.network.http.response.HttpResponse
import ic.util.load.LoadMode

fun getBitmapFromUrl(
    urlString: String,
    loadMode: LoadMode,
    resizeMode: ResizeMode,
    onFinish: () -> Unit = {},
    onConnectionFailure: () -> Unit,
    onHttpError: (HttpResponse) -> Unit,
    onUnableToParse: () -> Unit,
    onSuccess: (Bitmap) -> Unit
): Task? = getBitmapFromUrlJob.start(
    GetBitmapFromUrlInput(
        urlString = urlString,
        executor = BackgroundExecutor,
        callbackExecutor = UiThreadExecutor,
        loadMode = loadMode,
        resizeMode = resizeMode
    ),
    object : JobCallbackWithFailureAndProgress<Bitmap, GetBitmapFromUrlFailure, Unit>() {
        override fun onSuccess(output: Bitmap) = onSuccess(output)
        override fun onFailure(failure: GetBitmapFromUrlFailure) {
            // Each of the three failure subtypes maps to exactly one caller lambda; the HTTP case
            // also passes on the response so the caller can inspect it.
            when (failure) {
                is GetBitmapFromUrlFailure.ConnectionFailure -> onConnectionFailure()
                is GetBitmapFromUrlFailure.HttpFailure -> onHttpError(failure.httpResponse)
                is GetBitmapFromUrlFailure.UnsupportedFormat -> onUnableToParse()
            }
        }
        override fun onFinish() = onFinish()
        // Progress carries no data (Unit), so progress updates are ignored.
        override fun onProgress(progress: Unit) {}
    }
)
