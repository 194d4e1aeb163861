/*
 * Two overloads build the same square indeterminate progress indicator but take a Color: the first
 * converts it to ARGB once, and the second converts a freshly fetched color on each update action.
 */
package ic.gui.scope.ext.views.progress

import ic.graphics.color.Color
import ic.graphics.color.ext.toArgb
import ic.gui.align.center
import ic.gui.scope.ViewScope
import ic.gui.view.progress.IndeterminateProgressIndicator

fun ViewScope.IndeterminateProgressIndicator (
	size: Float,
	horizontalAlign: Float = center,
	verticalAlign: Float = center,
	color: Color
): IndeterminateProgressIndicator {
	return createIndeterminateProgressIndicator() .apply {
		widthDp = size
		heightDp = size
		this.horizontalAlign = horizontalAlign
		this.verticalAlign = verticalAlign
		// The components are passed in red, green, blue, alpha order to form the packed ARGB
		// value.
		this.colorArgb = Color.toArgb(color.red, color.green, color.blue, color.alpha)
	}
}

fun ViewScope.IndeterminateProgressIndicator (
	size: Float,
	horizontalAlign: Float = center,
	verticalAlign: Float = center,
	getColor: () -> Color
): IndeterminateProgressIndicator {
	return createIndeterminateProgressIndicator() .apply {
		widthDp = size
		heightDp = size
		this.horizontalAlign = horizontalAlign
		this.verticalAlign = verticalAlign
		setUpdateAction {
			// getColor is called again each time the update action runs.
			val color = getColor()
			colorArgb = Color.toArgb(color.red, color.green, color.blue, color.alpha)
		}
	}
}
