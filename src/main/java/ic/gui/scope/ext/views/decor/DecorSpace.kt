package ic.gui.scope.ext.views.decor

import ic.graphics.color.Color
import ic.gui.align.center
import ic.gui.scope.ViewScope
import ic.gui.view.View
import ic.ifaces.action.Action

/**
 * Full-width transparent spacer for the top decor area. Its height is only ever set by the update
 * action.
 */
fun ViewScope.TopDecorSpace(): View = createSolidView().also { view ->
	view.widthDp = Float.POSITIVE_INFINITY
	view.horizontalAlign = center
	view.verticalAlign = center
	view.color = Color.Transparent
	// Height follows the current top decor height on each update
	view.setUpdateAction(object : Action {
		override fun run() {
			view.heightDp = topDecorHeight
		}
	})
}

/**
 * Same spacer for the bottom decor area. Its height is only set when the update runs.
 */
fun ViewScope.BottomDecorSpace(): View = createSolidView().also { view ->
	view.widthDp = Float.POSITIVE_INFINITY
	view.horizontalAlign = center
	view.verticalAlign = center
	view.color = Color.Transparent
	// Height follows the current bottom decor height on each update
	view.setUpdateAction(object : Action {
		override fun run() {
			view.heightDp = bottomDecorHeight
		}
	})
}
