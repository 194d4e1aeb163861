/*
 * Offsets a child by gravity times the free space: 100, 40, 0.5 gives 30.
 */
package ic.gui.impl.view.stack.layout

internal inline fun getChildPosition (
	stackSize: Int,
	childSize: Int,
	gravity: Float
) : Int {
	return ((stackSize - childSize) * (gravity)).toInt()
}
