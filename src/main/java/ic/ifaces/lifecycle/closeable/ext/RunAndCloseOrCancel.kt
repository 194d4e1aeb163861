/*
 * Runs action on the receiver and closes it after a normal return. On any Throwable, it cancels
 * the receiver if it is Cancelable, otherwise closes it, then rethrows.
 */
package ic.ifaces.lifecycle.closeable.ext

import ic.ifaces.cancelable.Cancelable
import ic.ifaces.lifecycle.closeable.Closeable

fun <Receiver : Closeable?, Result> Receiver.runAndCloseOrCancel (action: Receiver.() -> Result) : Result {

	return try {
		action.invoke(this)
	} catch (thr: Throwable) {
		if (this is Cancelable) this.cancel()
		else this?.close()
		throw thr
	}.also {
		// Reached only on success, because the catch always rethrows.
		this?.close()
	}
}
