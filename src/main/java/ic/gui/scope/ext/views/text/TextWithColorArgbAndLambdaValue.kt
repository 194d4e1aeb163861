package ic.gui.scope.ext.views.text

import ic.gui.scope.ViewScope
import ic.gui.view.text.TextView

/**
 * Only the text follows a lambda. Size, font and colour are fixed at creation, and getValue is
 * noinline because the update action keeps it.
 */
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

	view.setWidthDp(width)
	view.setWeight(weight)
	view.setHorizontalAlign(horizontalAlign)
	view.setVerticalAlign(verticalAlign)
	view.setOpacity(opacity.toFloat())
	view.setMaxLinesCount(maxLinesCount)
	view.setToEllipsize(toEllipsize)
	view.setTextHorizontalAlign(textHorizontalAlign)
	view.setSizeSp(size)
	view.setFont(font)
	// color is already a packed ARGB Int and is passed on unchanged.
	view.setColorArgb(color)

	view.setUpdateAction {
		view.setValue(getValue())
	}

	return view

}
