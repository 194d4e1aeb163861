/*
 * Base for a stoppable application: run feeds the global appArgs into the one-time implementRun,
 * while stopping and waiting delegate to subclass hooks. The optional tier defaults to null and is
 * exposed internally as thisTier.
 */
package ic.app

import ic.app.tier.Tier
import ic.base.annotations.CallOnce
import ic.base.annotations.CalledOnce
import ic.ifaces.stoppable.Stoppable

abstract class AbstractApp : Stoppable {

	@CalledOnce
	protected abstract fun implementRun(args: String)

	protected abstract fun implementStopNonBlocking()
	protected abstract fun implementWaitFor()

	@CallOnce
	fun run() =
		implementRun(appArgs)

	protected open val tier: Tier?
		get() = null

	override fun stopNonBlockingOrThrowNotNeeded() =
		implementStopNonBlocking()

	override fun waitFor() =
		implementWaitFor()

	internal val thisTier: Tier?
		get() = tier

}
