/*
 * Works like the plain container overload, except that a lambda decides whether clicks are
 * enabled. The click area gets no toEnableClick value at build time. Its update action sets the
 * flag from toEnableClick() each time it runs.
 */
package ic.gui.scope.ext.views.clickable

import ic.gui.align.center
import ic.gui.scope.ViewScope
import ic.gui.view.View
import ic.gui.view.group.stack.StackView
import ic.ifaces.action.Action
import ic.struct.list.fromarray.ListFromArray

fun ViewScope.Clickable(
	horizontalAlign: Float = center,
	verticalAlign: Float = center,
	weight: Float = 1F,
	toEnableClick: () -> Boolean,
	onClick: () -> Unit,
	child: View
): StackView {

	val widthDp = child.widthDp
	val heightDp = child.heightDp

	// Full-size click area laid under the child
	val clickableView = createClickableView()
	clickableView.widthDp = Float.POSITIVE_INFINITY
	clickableView.heightDp = Float.POSITIVE_INFINITY
	clickableView.weight = 1F
	clickableView.horizontalAlign = center
	clickableView.verticalAlign = center
	clickableView.setOnClickAction(Action(onClick))
	// Re-evaluates whether clicks are enabled on each update
	clickableView.setUpdateAction(object : Action {
		override fun run() {
			// Until the first update runs, the click area keeps whatever toEnableClick value
			// createClickableView gave it.
			clickableView.toEnableClick = toEnableClick()
		}
	})

	// The caller's alignment and weight go on the stack, while the click area inside stays centred
	// with weight 1.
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
