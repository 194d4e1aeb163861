/*
 * Wraps stopOrThrowNotNeeded: stop rethrows NotNeeded as the unchecked NotNeeded.Runtime, while
 * stopIfNeeded ignores it.
 */
package ic.interfaces.stoppable.ext

import ic.base.throwables.NotNeeded
import ic.interfaces.stoppable.Stoppable

fun Stoppable.stop () {
	try {
		stopOrThrowNotNeeded()
	} catch (notNeeded: NotNeeded) {
		throw NotNeeded.Runtime(notNeeded)
	}
}


fun Stoppable.stopIfNeeded () {
	try {
		stopOrThrowNotNeeded()
	} catch (_: NotNeeded) {}
}
