/*
 * Builds a text view with every property set once at creation, including its color as a raw ARGB
 * int. Nothing is read again later, because no update action is registered.
 */
package ic.gui.scope.ext.views.text

import ic.gui.scope.ViewScope
import ic.gui.view.text.TextView

@Deprecated("Use Color")
fun ViewScope.Text(
	width: Float,
	weight: Float = 1f,
	horizontalAlign: Float = ic.gui.align.center,
	verticalAlign: Float = ic.gui.align.center,
	opacity: Float = 1f,
	textHorizontalAlign: Float = ic.gui.align.left,
	maxLinesCount: Int = Int.MAX_VALUE,
	toEllipsize: Boolean = false,
	size: Float,
	font: ic.gui.font.Font?,
	value: String, color: Int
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
	view.sizeSp = size
	view.font = font
	view.value = value
	view.colorArgb = color
	// Opacity already arrives as a Float here, so no conversion is needed, unlike the variants
	// that take a Double.
	view.opacity = opacity
	return view

}
