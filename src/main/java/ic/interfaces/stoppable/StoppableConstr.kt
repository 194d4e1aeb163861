/*
 * Builds a Stoppable that invokes the given lambda on each stop call and lets any NotNeeded it
 * throws propagate.
 */
package ic.interfaces.stoppable

fun Stoppable (stopOrThrowNotNeeded: () -> Unit): Stoppable = object : Stoppable {
	override fun stopOrThrowNotNeeded() { stopOrThrowNotNeeded.invoke() }
}
