/*
 * Exposes four touch-handler slots for a linear layout, ordered as the layout's high-priority
 * handler, the group's intrinsic handler, the click handler and the layout's low-priority handler.
 */
package ic.android.ui.view.linear

import ic.android.ui.touch.TouchHandler
import ic.android.ui.touch.click.ClickHandler
import ic.android.ui.touch.group.GroupTouchHandler
import ic.struct.list.BaseList
import ic.struct.list.IndexOutOfBoundsException

internal class LinearLayoutTouchHandlerList (

	private val clickHandler: ClickHandler,
	private val groupIntrinsicTouchHandler: GroupTouchHandler,
	private val layout: LinearLayout,
	otherLayout: LinearLayout

): BaseList<TouchHandler?>() {


	override val length: Int get() = 4

	/**
	 * Slots 0 and 3 are read from the layout on every call, so later changes to its handlers show
	 * through, and they may be null; any other index throws.
	 */
	override fun implementGet (index: Int): TouchHandler? = when (index) {
		0 -> layout.highPriorityTouchHandler
		1 -> groupIntrinsicTouchHandler
		2 -> clickHandler
		3 -> layout.lowPriorityTouchHandler
		else -> throw IndexOutOfBoundsException.Runtime(4, index)
	}


}
