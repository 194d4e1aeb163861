/*
 * Serves an image for a URL and resize mode from the in-memory cache at once, or starts a
 * LoadImageThread and returns a cancellable LoadImageTask. In both cases onFinish runs just before
 * the single outcome callback.
 */
package ic.graphics.image.fromurl

import ic.base.throwables.NotExistsException
import ic.base.throwables.NotNeededException
import ic.design.task.Task
import ic.design.task.scope.CloseableTaskScope
import ic.graphics.image.Image
import ic.graphics.image.fromurl.impl.RamCache
import ic.graphics.image.fromurl.impl.UrlAndResizeMode
import ic.graphics.util.ResizeMode
import ic.network.http.response.HttpResponse
import ic.service.Service

@Deprecated("Use blocking function")
fun loadImageFromUrlCacheFirst (
	urlString: String,
	resizeMode: ResizeMode = ResizeMode.LeaveAsIs,
	onFinish: () -> Unit = {},
	onConnectionFailure: () -> Unit,
	onHttpError: (HttpResponse) -> Unit,
	onUnableToParse: () -> Unit,
	onSuccess: (Image) -> Unit
): Task? {
	return try {
		// A cache miss arrives as NotExistsException and sends control to the background path
		// below.
		val image = RamCache.getOrThrow(
			UrlAndResizeMode(urlString, resizeMode)
		)
		onFinish()
		onSuccess(image)
		// Null means nothing is pending, because the callbacks have already run.
		null
	} catch (_: NotExistsException) {

		// The thread and the returned task share this scope, so cancelling the task makes the
		// thread skip its callbacks.
		val taskScope = CloseableTaskScope()

		val thread = LoadImageThread(
			taskScope = taskScope,
			urlString = urlString,
			resizeMode = resizeMode,
			onFinish = onFinish,
			onSuccess = onSuccess,
			onConnectionFailure = onConnectionFailure,
			onHttpError = onHttpError,
			onUnableToParse = onUnableToParse
		)

		try {
			(thread as Service).startBlockingOrThrowNotNeeded()
		} catch (_: NotNeededException) {
			throw RuntimeException("Service is already started")
		}

		LoadImageTask(
			thread = thread,
			taskScope = taskScope
		)

	}
}
