/*
 * Cancels a contacts load by raising the shared flag, then stopping the worker thread if one is
 * still referenced.
 */
package ic.android.util.contacts

import ic.base.throwables.NotNeeded
import ic.interfaces.cancelable.Cancelable
import kotlin.jvm.internal.Ref

class UserContactsCancelable internal constructor(

	private val isCanceled: Ref.BooleanRef,

	private val thread: Ref.ObjectRef<ic.parallel.thread.Thread?>

) : Cancelable {


	override fun cancel() {

		// Set first, so a result the worker has already posted to the handler is dropped instead
		// of delivered.
		isCanceled.element = true

		thread.element?.let {
			try {
				it.stopNonBlockingOrThrowNotNeeded()
			} catch (_: NotNeeded) {}
		}

	}


}
