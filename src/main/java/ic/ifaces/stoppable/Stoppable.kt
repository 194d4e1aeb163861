/*
 * Declares a non-blocking stop request that may throw NotNeededException, plus waitFor.
 */
package ic.ifaces.stoppable

import ic.base.throwables.NotNeededException

interface Stoppable {

	@Throws(NotNeededException::class)
	fun stopNonBlockingOrThrowNotNeeded()

	fun waitFor()
}
