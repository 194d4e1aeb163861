package ic.gui.view.simple

import ic.gui.view.View

// Views which contain no child views
interface SimpleView : View {
	/**
	 * With no child views there is nothing to update or close.
	 */
	override fun updateChildren () {}
	override fun closeChildren () {}
	/**
	 * No children means no content to measure, so the minimum is 0.
	 */
	override fun getIntrinsicMinWidthInPx (containerHeight: Int) = 0
	override fun getIntrinsicMinHeightInPx (containerWidth: Int) = 0
}
