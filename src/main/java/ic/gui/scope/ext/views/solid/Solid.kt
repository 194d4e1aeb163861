/*
 * Creates a solid view through the scope and sets its size, weight, alignment, opacity and color
 * once, with no update action. Width and height default to positive infinity, and weight and
 * opacity default to 1.
 */
package ic.gui.scope.ext.views.solid

import ic.graphics.color.Color
import ic.gui.align.center
import ic.gui.scope.ViewScope
import ic.gui.view.solid.SolidView
import kotlin.Float.Companion.POSITIVE_INFINITY

fun ViewScope.Solid(
	color                : Color,
	width                : Float = POSITIVE_INFINITY,
	height               : Float = POSITIVE_INFINITY,
	weight               : Float = 1f,
	opacity              : Float = 1f,
	horizontalAlign      : Float = center,
	verticalAlign        : Float = center
) : SolidView {
	
	val view = createSolidView()
	
	view.widthDp           = width
	view.heightDp          = height
	view.weight            = weight
	view.horizontalAlign   = horizontalAlign
	view.verticalAlign     = verticalAlign
	
	view.opacity           = opacity
	view.color             = color
	
	return view
}
