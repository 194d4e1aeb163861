/*
 * Builds a bare click target in the view scope: a new clickable view takes the caller's size,
 * weight and alignment. Clicks are switched on at once, and each click runs onClick through a
 * wrapping Action.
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
	onClick: () -> Unit
): ClickableView {

	val view = createClickableView()
	view.widthDp = width
	view.heightDp = height
	view.weight = weight
	view.horizontalAlign = horizontalAlign
	view.verticalAlign = verticalAlign
	view.toEnableClick = true
	view.setOnClickAction(Action(onClick))
	return view
}
