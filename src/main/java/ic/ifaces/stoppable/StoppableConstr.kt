/*
 * Builds an anonymous Stoppable from two function values, one for each abstract method.
 */
package ic.ifaces.stoppable

fun Stoppable(
		stopNonBlockingOrThrowNotNeeded: () -> Unit,
		waitFor: () -> Unit
) = object : Stoppable {
	override fun stopNonBlockingOrThrowNotNeeded() = stopNonBlockingOrThrowNotNeeded()
	override fun waitFor() = waitFor()
}
