/*
 * Describes, apart from any platform, a horizontal item slider: its items, its selected index, its
 * cycling, a view builder for each item and a change callback.
 */
package ic.gui.view.hslide

import ic.gui.view.View
import ic.struct.list.List

interface HorizontalSlideView<ItemState: Any>: View {

	var items: List<ItemState>
	var currentItemIndex: Long

	/**
	 * Infinite left and right scrolling.
	 */
	var isCycle: Boolean

	var initChild: SlideItemViewScope<ItemState>.() -> View

	var onCurrentItemChanged: (Long) -> Unit

}
