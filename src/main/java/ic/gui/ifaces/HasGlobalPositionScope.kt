/*
 * Measures other objects relative to this one: global x 50 minus own 20 gives 30.
 */
package ic.gui.ifaces

interface HasGlobalPositionScope : HasGlobalPosition {

	val HasGlobalPosition.localXDp get() = globalXDp - this@HasGlobalPositionScope.globalXDp
	val HasGlobalPosition.localYDp get() = globalYDp - this@HasGlobalPositionScope.globalYDp

}
