/*
 * Parameters of one fetch: the URL, executors for work and for callbacks, the cache load mode and
 * the resize mode.
 */
package ic.android.graphics.bitmap.fromurl.job

import ic.graphics.image.ResizeMode
import ic.interfaces.executor.Executor
import ic.util.load.LoadMode

data class GetBitmapFromUrlInput (
	val urlString: String,
	val executor: Executor,
	val callbackExecutor: Executor,
	val loadMode: LoadMode,
	val resizeMode: ResizeMode
)
