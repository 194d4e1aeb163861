/*
 * Builds a standalone click target with primary and secondary clicks both switched on at once.
 * Each kind of click calls its own lambda through a separate Action. Size, weight and alignment
 * pass straight through.
 */
package ic.gui.scope.ext.views.clickable

import ic.gui.align.center
import ic.gui.scope.ViewScope
import ic.gui.view.click.ClickableView
import ic.ifaces.action.Action

fun ViewScope.Clickable(
	width: Float = Float.POSITIVE_INFINITY,
	height: Float = Float.POSITIVE_INFINITY,
	weight: Float = 1F,
	horizontalAlign: Float = center,
	verticalAlign: Float = center,
	onClick: () -> Unit,
	onSecondaryClick: () -> Unit
): ClickableView {

	val view = createClickableView()
	view.widthDp = width
	view.heightDp = height
	view.weight = weight
	view.horizontalAlign = horizontalAlign
	view.verticalAlign = verticalAlign
	view.toEnableClick = true
	view.setOnClickAction(Action(onClick))
	view.toEnableSecondaryClick = true
	view.setOnSecondaryClickAction(Action(onSecondaryClick))
	return view
}
