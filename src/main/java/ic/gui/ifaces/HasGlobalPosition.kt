/*
 * Exposes an object's position in dp in global coordinates.
 */
package ic.gui.ifaces

interface HasGlobalPosition {

	val globalXDp : Float
	val globalYDp : Float

}
