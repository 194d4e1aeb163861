/*
 * A childless view with a settable color, as packed ARGB or Color, and zero minimum size.
 */
package ic.gui.view.solid

import ic.graphics.color.Color
import ic.gui.view.simple.SimpleView

interface SolidView : SimpleView {

	var colorArgb: Int

	var color: Color

	override fun getIntrinsicMinWidthInPx (containerHeight: Int) = 0
	override fun getIntrinsicMinHeightInPx (containerWidth: Int) = 0

}
