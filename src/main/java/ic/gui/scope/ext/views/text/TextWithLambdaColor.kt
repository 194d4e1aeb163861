/*
 * Builds a text view with its string, size and layout fixed at creation. Its color is recomputed
 * from a Color lambda on each run of the update action.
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
	opacity: Float = 1f,
	textHorizontalAlign: Float = ic.gui.align.left,
	maxLinesCount: Int = Int.MAX_VALUE,
	toEllipsize: Boolean = false,
	size: Float,
	font: ic.gui.font.Font? = null,
	value: String,
	noinline getColor: () -> Color
): TextView {

	val view = createTextView()
	view.widthDp = width
	view.weight = weight
	view.horizontalAlign = horizontalAlign
	view.verticalAlign = verticalAlign
	view.textHorizontalAlign = textHorizontalAlign
	view.maxLinesCount = maxLinesCount
	view.toEllipsize = toEllipsize
	view.sizeSp = size
	view.font = font
	view.value = value
	view.opacity = opacity

	view.setUpdateAction {
		// Inside apply, red, green, blue and alpha refer to the returned Color. They are packed
		// into the ARGB int that colorArgb stores.
		getColor().apply {
			view.colorArgb = Color.toArgb(red, green, blue, alpha)
		}
	}

	return view

}
