/*
 * Makes an existing view clickable by wrapping it in a stack along with a click area. The stack
 * copies the child's width and height so that the wrapper claims the same space. The caller's
 * alignment and weight go on the stack rather than on the click area.
 */
package ic.gui.scope.ext.views.clickable

import ic.gui.align.center
import ic.gui.scope.ViewScope
import ic.gui.view.View
import ic.ifaces.action.Action
import ic.struct.list.fromarray.ListFromArray

fun ViewScope.Clickable(
	child: View,
	horizontalAlign: Float = center,
	verticalAlign: Float = center,
	weight: Float = 1F,
	onClick: () -> Unit
): View {

	// The sizes are read from the child only once, here, so later changes to the child's size do
	// not reach the stack.
	val widthDp = child.widthDp
	val heightDp = child.heightDp

	// Full-size click area laid under the child
	val clickableView = createClickableView()
	clickableView.widthDp = Float.POSITIVE_INFINITY
	clickableView.heightDp = Float.POSITIVE_INFINITY
	clickableView.weight = 1F
	clickableView.horizontalAlign = center
	clickableView.verticalAlign = center
	clickableView.toEnableClick = true
	clickableView.setOnClickAction(Action(onClick))

	val stackView = createStackView()
	stackView.widthDp = widthDp
	stackView.heightDp = heightDp
	stackView.horizontalAlign = horizontalAlign
	stackView.verticalAlign = verticalAlign
	stackView.weight = weight
	stackView.opacity = 1F
	stackView.children = ListFromArray(arrayOf(clickableView, child), true)
	return stackView
}
