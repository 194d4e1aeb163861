/*
 * Creates a solid view with fixed width, alignment and color, whose height is read from getHeight
 * inside its update action.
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
	getHeight            : () -> Float,
	horizontalAlign      : Float   = center,
	verticalAlign        : Float   = center,
	color                : Color
) : SolidView {
	
	val view = createSolidView()
	
	view.widthDp           = width
	view.horizontalAlign   = horizontalAlign
	view.verticalAlign     = verticalAlign
	
	view.color = color
	
	// heightDp is assigned nowhere else, so the height takes effect only once this action runs;
	// weight and opacity are never set.
	view.setUpdateAction(object : Action {
		override fun run() {
			view.heightDp = getHeight()
		}
	})
	
	return view
}
