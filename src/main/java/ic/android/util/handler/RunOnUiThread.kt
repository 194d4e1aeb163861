/*
 * Runs the action at once when already on the main thread and returns null; otherwise it posts the
 * action and returns the Cancelable from post.
 */
package ic.android.util.handler

import ic.android.application.BaseApplication
import ic.ifaces.cancelable.Cancelable

fun runOnUiThread(action: () -> Unit): Cancelable? {
	return if (BaseApplication.instance.mainLooper.thread == Thread.currentThread()) {
		action()
		null
	} else {
		post(action)
	}
}
