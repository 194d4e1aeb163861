package ic.gui.scope.ext.views.hslide

import ic.base.kfunctions.DoNothing1
import ic.gui.align.center
import ic.gui.scope.ViewScope
import ic.gui.view.View
import ic.gui.view.hslide.HorizontalSlideView
import ic.gui.view.hslide.SlideItemViewScope
import ic.ifaces.action.Action
import ic.struct.list.List

/**
 * The lambdas are stored and called on every update, not once. Only the update action applies the
 * list and index.
 */
fun <Item : Any> ViewScope.HorizontalSlide(
	width: Float = Float.POSITIVE_INFINITY,
	height: Float = Float.POSITIVE_INFINITY,
	horizontalAlign: Float = center,
	verticalAlign: Float = center,
	opacity: Float = 1f,
	isCycle: Boolean = false,
	getItems: () -> List<Item>,
	getCurrentItemIndex: () -> Long,
	onCurrentItemChanged: (index: Long) -> Unit = DoNothing1,
	initChild: SlideItemViewScope<Item>.() -> View
): HorizontalSlideView<Item> = createHorizontalSlideView<Item>().apply {
	this.widthDp = width
	this.heightDp = height
	this.horizontalAlign = horizontalAlign
	this.verticalAlign = verticalAlign
	this.opacity = opacity
	this.cycle = isCycle
	this.initChild = initChild
	this.onCurrentItemChanged = onCurrentItemChanged
	// Items and current index are re-read on each update
	this.setUpdateAction(object : Action {
		override fun run() {
			// Items are assigned before the index, so the index is applied once the new list is in
			// place.
			this@apply.items = getItems()
			this@apply.currentItemIndex = getCurrentItemIndex()
		}
	})
}
