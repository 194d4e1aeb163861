/*
 * Builds a text view with a fixed layout, size, font and ARGB color. Only the displayed string
 * comes from a lambda, which is read again on each run of the update action.
 */
package ic.gui.scope.ext.views.text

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
	size: Float,
	font: ic.gui.font.Font? = null,
	noinline getValue: () -> String,
	color: Int
): TextView {

	val view = createTextView()

	view.widthDp = width
	view.weight = weight
	view.horizontalAlign = horizontalAlign
	view.verticalAlign = verticalAlign
	// Opacity arrives as a Double and is narrowed to the Float the view stores, so 0.5 becomes
	// 0.5f.
	view.opacity = opacity.toFloat()
	view.maxLinesCount = maxLinesCount
	view.toEllipsize = toEllipsize
	view.textHorizontalAlign = textHorizontalAlign
	view.sizeSp = size
	view.font = font
	view.colorArgb = color

	// The value is set only inside the update action, so the view has no text until that action
	// first runs.
	view.setUpdateAction {
		view.value = getValue()
	}

	return view

}
