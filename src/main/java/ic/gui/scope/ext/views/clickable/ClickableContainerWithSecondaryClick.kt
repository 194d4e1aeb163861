/*
 * Wraps a child in a stack beside a click area that answers both primary and secondary clicks.
 * Each kind of click has its own callback, and both are switched on at build time.
 */
package ic.gui.scope.ext.views.clickable

import ic.gui.align.center
import ic.gui.scope.ViewScope
import ic.gui.view.View
import ic.ifaces.action.Action
import ic.struct.list.fromarray.ListFromArray

fun ViewScope.Clickable(
	horizontalAlign: Float = center,
	verticalAlign: Float = center,
	weight: Float = 1F,
	onClick: () -> Unit,
	onSecondaryClick: () -> Unit,
	child: View
): View {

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
	clickableView.toEnableSecondaryClick = true
	// Each callback gets its own Action wrapper, so onClick and onSecondaryClick are kept apart
	// and neither triggers the other.
	clickableView.setOnSecondaryClickAction(Action(onSecondaryClick))

	val stackView = createStackView()
	stackView.widthDp = widthDp
	stackView.heightDp = heightDp
	stackView.horizontalAlign = horizontalAlign
	stackView.verticalAlign = verticalAlign
	stackView.weight = weight
	stackView.opacity = 1F
	// The click area comes first in the list and the child second. The stack's caller-given size,
	// alignment and weight place the pair as one unit.
	stackView.children = ListFromArray(arrayOf(clickableView, child), true)
	return stackView
}
