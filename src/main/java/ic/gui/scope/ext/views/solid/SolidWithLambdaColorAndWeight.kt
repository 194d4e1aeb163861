/*
 * Creates a solid view with fixed size and alignment, whose color and weight both come from
 * lambdas read inside a single update action.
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
	getColor             : () -> Color,
	getWeight            : () -> Float
) : SolidView {
	
	val view = createSolidView()
	
	view.widthDp           = width
	view.heightDp          = height
	view.horizontalAlign   = horizontalAlign
	view.verticalAlign     = verticalAlign
	
	// Weight is set nowhere outside this action, so until the action first runs the view keeps the
	// weight it was created with.
	view.setUpdateAction(object : Action {
		override fun run() {
			view.color   = getColor()
			view.weight  = getWeight()
		}
	})
	
	return view
}
