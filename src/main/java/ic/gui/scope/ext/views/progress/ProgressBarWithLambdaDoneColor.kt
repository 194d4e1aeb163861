/*
 * Builds a progress bar whose done color also comes from a lambda; each update action sets the
 * done color first and then the progress.
 */
package ic.gui.scope.ext.views.progress

import ic.graphics.color.Color
import ic.gui.scope.ViewScope
import ic.gui.view.progress.ProgressBar

fun ViewScope.ProgressBar (
	width: Float = Float.POSITIVE_INFINITY,
	height: Float,
	getDoneColor: () -> Color,
	remainingColor: Color,
	getProgress: () -> Float
): ProgressBar {
	return createProgressBar() .apply {
		widthDp = width
		heightDp = height
		this.remainingColor = remainingColor
		setUpdateAction {
			doneColor = getDoneColor()
			progress = getProgress()
		}
	}
}
