/*
 * Creates a solid view with fixed size, weight, alignment and color, whose opacity is read from
 * getOpacity each time its update action runs.
 */
package ic.gui.scope.ext.views.solid

import ic.graphics.color.Color
import ic.gui.align.center
import ic.gui.scope.ViewScope
import ic.gui.view.solid.SolidView
import ic.ifaces.action.Action
import kotlin.Float.Companion.POSITIVE_INFINITY

fun ViewScope.Solid(
	color                : Color,
	width                : Float   = POSITIVE_INFINITY,
	height               : Float   = POSITIVE_INFINITY,
	weight               : Float   = 1f,
	getOpacity           : () -> Float,
	horizontalAlign      : Float   = center,
	verticalAlign        : Float   = center
) : SolidView {
	
	val view = createSolidView()
	
	view.widthDp           = width
	view.heightDp          = height
	view.weight            = weight
	view.horizontalAlign   = horizontalAlign
	view.verticalAlign     = verticalAlign
	
	// Opacity is set only here, so the view keeps its initial opacity until the first run.
	view.setUpdateAction(object : Action {
		override fun run() {
			view.opacity = getOpacity()
		}
	})
	
	// The action never changes color, so this value stays fixed.
	view.color = color
	
	return view
}
