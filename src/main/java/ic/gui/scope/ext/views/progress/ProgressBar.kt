/*
 * Builds a progress bar with fixed done and remaining colors, where width defaults to positive
 * infinity and progress is reread from getProgress on each update action.
 */
package ic.gui.scope.ext.views.progress

import ic.graphics.color.Color
import ic.gui.scope.ViewScope
import ic.gui.view.progress.ProgressBar

fun ViewScope.ProgressBar (
	width: Float = Float.POSITIVE_INFINITY,
	height: Float,
	doneColor: Color,
	remainingColor: Color,
	getProgress: () -> Float
): ProgressBar {
	return createProgressBar() .apply {
		widthDp = width
		heightDp = height
		this.doneColor = doneColor
		this.remainingColor = remainingColor
		setUpdateAction {
			progress = getProgress()
		}
	}
}
