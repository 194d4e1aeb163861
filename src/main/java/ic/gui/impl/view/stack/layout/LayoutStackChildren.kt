/*
 * Lays out stack children in index order: each child's size and gravity come from the callbacks,
 * getChildPosition turns them into an offset, and layoutChild receives both.
 */
package ic.gui.impl.view.stack.layout

import ic.base.throwables.Break

internal fun layoutStackChildren(
	childrenCount: Int,
	stackSize: Long,
	getChildSize: (childNumber: Int) -> Long,
	getChildGravity: (childNumber: Int) -> Long,
	layoutChild: (childNumber: Int, position: Long, size: Long) -> Unit
){
	for (childNumber in 0 until childrenCount) {
		try {
			val childSize = getChildSize(childNumber)
			val childPosition = getChildPosition(
				stackSize,
				childSize,
				getChildGravity(childNumber)
			)

			layoutChild(childNumber, childPosition, childSize)
		} catch (breakSignal: Break) {
			// A Break from any callback stops the loop, so later children are not laid out.
			break
		}
	}
}
