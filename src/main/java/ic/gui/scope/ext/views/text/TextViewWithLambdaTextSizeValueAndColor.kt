/*
 * Builds a text view whose layout settings are fixed at creation, while its text size, text and
 * color come from lambdas that are read again each time the view's update action runs.
 */
package ic.gui.scope.ext.views.text

import ic.graphics.color.Color
import ic.graphics.color.ext.toArgb
import ic.gui.scope.ViewScope
import ic.gui.view.text.TextView

inline fun ViewScope.Text (
	width: Float,
	weight: Float = 1f,
	horizontalAlign: Float = ic.gui.align.center,
	verticalAlign: Float = ic.gui.align.center,
	opacity: Double = 1.0,
	maxLinesCount: Int = Int.MAX_VALUE,
	toEllipsize: Boolean = false,
	textHorizontalAlign: Float = ic.gui.align.left,
	noinline getTextSize: () -> Float,
	font: ic.gui.font.Font?,
	noinline getValue: () -> String,
	noinline getColor: () -> Color
): TextView {

	val view = createTextView()

	view.widthDp = width
	view.weight = weight
	view.horizontalAlign = horizontalAlign
	view.verticalAlign = verticalAlign
	view.opacity = opacity.toFloat()
	view.maxLinesCount = maxLinesCount
	view.toEllipsize = toEllipsize
	view.textHorizontalAlign = textHorizontalAlign
	view.font = font

	// The getters must be noinline because this closure keeps them after the inline call returns.
	// Each run reads all three getters again, so changes in what they return show up on the next
	// update.
	view.setUpdateAction {
		view.sizeSp = getTextSize()
		view.value = getValue()
		getColor().apply {
			// Inside apply, red, green, blue and alpha refer to the returned Color. They are
			// packed into the ARGB int that colorArgb stores.
			view.colorArgb = Color.toArgb(red, green, blue, alpha)
		}
	}

	return view

}
