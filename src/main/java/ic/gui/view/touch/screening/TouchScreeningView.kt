/*
 * Gives simple views zero intrinsic minimum width and height, whatever the container size.
 */
package ic.gui.view.touch.screening

import ic.gui.view.simple.SimpleView

interface TouchScreeningView : SimpleView {

	override fun getIntrinsicMinWidthInPx(containerHeight: Int) = 0

	override fun getIntrinsicMinHeightInPx(containerWidth: Int) = 0
}
