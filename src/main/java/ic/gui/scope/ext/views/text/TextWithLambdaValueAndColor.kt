/*
 * Builds a text view with a fixed layout, size, font and extra line spacing. Its color and string
 * are both read again from lambdas on each run of the update action.
 */
package ic.gui.scope.ext.views.text

import ic.graphics.color.Color
import ic.gui.scope.ViewScope
import ic.gui.view.text.TextView

inline fun ViewScope.Text (
	width: Float,
	weight: Float = 1f,
	horizontalAlign: Float = ic.gui.align.center,
	verticalAlign: Float = ic.gui.align.center,
	opacity: Float = 1f,
	maxLinesCount: Int = Int.MAX_VALUE,
	lineSpacingExtra: Float = 0f,
	toEllipsize: Boolean = false,
	textHorizontalAlign: Float = ic.gui.align.left,
	size: Float,
	font: ic.gui.font.Font? = null,
	noinline getValue: () -> String,
	noinline getColor: () -> Color
): TextView {

	val view = createTextView()

	view.widthDp = width
	view.heightDp = Float.NEGATIVE_INFINITY
	view.weight = weight
	view.horizontalAlign = horizontalAlign
	view.verticalAlign = verticalAlign
	view.textHorizontalAlign = textHorizontalAlign
	view.maxLinesCount = maxLinesCount
	view.toEllipsize = toEllipsize
	// The caller's lineSpacingExtra value is stored in the view's dp-based property, and it
	// defaults to 0f.
	view.lineSpacingExtraDp = lineSpacingExtra
	view.sizeSp = size
	view.font = font
	view.opacity = opacity

	view.setUpdateAction {
		// The Color is assigned directly through the color property here, without first being
		// packed into an ARGB int as the other lambda variants do.
		view.color = getColor()
		view.value = getValue()
	}

	return view
}
