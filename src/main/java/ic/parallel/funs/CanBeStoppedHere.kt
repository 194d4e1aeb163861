/*
 * Delegates to the platform parallel engine's canBeStoppedHere check.
 */
package ic.parallel.funs

import ic.base.platform.AndroidBasePlatform

@Deprecated(
	message = "To remove"
)
internal fun CanBeStoppedHere () {

	AndroidBasePlatform.parallelEngine.canBeStoppedHere()

}
