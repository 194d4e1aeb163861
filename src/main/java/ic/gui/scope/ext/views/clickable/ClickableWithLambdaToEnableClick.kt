/*
 * Builds a standalone click target whose click enabling follows isClickEnabled. The flag is not
 * set at construction; the update action recomputes it each time it runs. Before the first update
 * the view keeps its initial state.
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
	isClickEnabled: () -> Boolean,
	onClick: () -> Unit
): ClickableView {

	val view = createClickableView()
	view.widthDp = width
	view.heightDp = height
	view.weight = weight
	view.horizontalAlign = horizontalAlign
	view.verticalAlign = verticalAlign
	view.setOnClickAction(Action(onClick))
	// Re-evaluates whether clicks are enabled on each update
	view.setUpdateAction(object : Action {
		override fun run() {
			view.toEnableClick = isClickEnabled()
		}
	})
	return view
}
