/*
 * Creates a solid view whose size and alignment are set once. Its color is assigned only inside
 * the update action, so getColor is read each time that action runs. Weight and opacity are left
 * as the view was created.
 */
package ic.gui.scope.ext.views.solid

import ic.graphics.color.Color
import ic.gui.align.center
import ic.gui.scope.ViewScope
import ic.gui.view.solid.SolidView
import ic.ifaces.action.Action
import kotlin.Float.Companion.POSITIVE_INFINITY

fun ViewScope.Solid(
	width                : Float   = POSITIVE_INFINITY,
	height               : Float   = POSITIVE_INFINITY,
	horizontalAlign      : Float   = center,
	verticalAlign        : Float   = center,
	getColor             : () -> Color
) : SolidView {
	
	val view = createSolidView()
	
	view.widthDp           = width
	view.heightDp          = height
	view.horizontalAlign   = horizontalAlign
	view.verticalAlign     = verticalAlign
	
	view.setUpdateAction(object : Action {
		override fun run() {
			view.color = getColor()
		}
	})
	
	return view
}
