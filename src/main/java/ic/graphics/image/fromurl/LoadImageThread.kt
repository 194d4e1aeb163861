/*
 * Runs one image load as a thread. It takes the file from the directory cache or the server,
 * parses and resizes it, and then posts exactly one outcome to the UI thread. Each posted block is
 * registered with the shared scope while it is pending, and it runs the callbacks only if the
 * scope is still open.
 */
package ic.graphics.image.fromurl

import ic.base.throwables.IoException
import ic.base.throwables.UnableToParseException
import ic.design.task.Task
import ic.design.task.scope.CloseableTaskScope
import ic.graphics.image.Image
import ic.graphics.image.ext.copyResize
import ic.graphics.image.fromurl.impl.DirectoryCache
import ic.graphics.image.fromurl.impl.getImageFileFromServer
import ic.graphics.image.fromurl.impl.parseImageOrThrowUnableToParse
import ic.graphics.util.ResizeMode
import ic.network.http.response.HttpResponse
import ic.network.http.HttpException
import ic.parallel.funs.doInUiThread
import ic.parallel.thread.Thread

internal class LoadImageThread (
	private val taskScope: CloseableTaskScope,
	private val urlString: String,
	private val resizeMode: ResizeMode,
	private val onFinish: () -> Unit,
	private val onSuccess: (Image) -> Unit,
	private val onConnectionFailure: () -> Unit,
	private val onHttpError: (HttpResponse) -> Unit,
	private val onUnableToParse: () -> Unit
) : Thread() {

	override fun toDoInBackground() {

		try {

			// The directory cache is tried first, and getImageFileFromServer runs only when it has
			// no file. The resize happens here, off the UI thread.
			val image = urlString.run {
				parseImageOrThrowUnableToParse(
					DirectoryCache.getOr(this) { getImageFileFromServer(this) },
					this
				).copyResize(resizeMode)
			}

			// If the load was cancelled meanwhile, nothing is posted.
			if (taskScope.isOpen) {
				// The block reads task when it runs, so it sees the handle only after the
				// assignment below has taken place.
				var task: Task? = null
				task = doInUiThread {
					task?.let { taskScope.notifyTaskFinished(it) }
					// The scope is checked again because cancel can close it between posting and
					// running.
					if (taskScope.isOpen) {
						onFinish()
						onSuccess(image)
					}
				}.also {
					// Only a non-null handle is registered, so a started notification is matched
					// by a finished one from the block.
					if (it != null) {
						taskScope.notifyTaskStarted(task = it)
					}
				}
			}

		} catch (_: IoException) {
			// Connection failures use the same posting pattern, ending in onConnectionFailure.
			if (taskScope.isOpen) {
				var task: Task? = null
				task = doInUiThread {
					task?.let { taskScope.notifyTaskFinished(it) }
					if (taskScope.isOpen) {
						onFinish()
						onConnectionFailure()
					}
				}.also {
					if (it != null) {
						taskScope.notifyTaskStarted(task = it)
					}
				}
			}
		} catch (e: HttpException) {
			// The HTTP response is captured in the block for onHttpError.
			if (taskScope.isOpen) {
				var task: Task? = null
				task = doInUiThread {
					task?.let { taskScope.notifyTaskFinished(it) }
					if (taskScope.isOpen) {
						onFinish()
						onHttpError(e.response)
					}
				}.also {
					if (it != null) {
						taskScope.notifyTaskStarted(task = it)
					}
				}
			}
		} catch (_: UnableToParseException) {
			// A file that cannot be parsed ends in onUnableToParse, using the same pattern.
			if (taskScope.isOpen) {
				var task: Task? = null
				task = doInUiThread {
					task?.let { taskScope.notifyTaskFinished(it) }
					if (taskScope.isOpen) {
						onFinish()
						onUnableToParse()
					}
				}.also {
					if (it != null) {
						taskScope.notifyTaskStarted(task = it)
					}
				}
			}
		}

	}

}
