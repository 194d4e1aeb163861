/*
 * Creates a square indeterminate progress indicator whose width and height in dp both equal size,
 * aligned as given, with its color passed directly as an ARGB int.
 */
package ic.gui.scope.ext.views.progress

import ic.gui.align.center
import ic.gui.scope.ViewScope
import ic.gui.view.progress.IndeterminateProgressIndicator

fun ViewScope.IndeterminateProgressIndicator (
	size: Float,
	horizontalAlign: Float = center,
	verticalAlign: Float = center,
	color: Int
): IndeterminateProgressIndicator {
	return createIndeterminateProgressIndicator() .apply {
		widthDp = size
		heightDp = size
		this.horizontalAlign = horizontalAlign
		this.verticalAlign = verticalAlign
		this.colorArgb = color
	}
}
