/*
 * Builds the touch handler for one view. It is a group of four children in fixed priority order:
 * high-priority, intrinsic, a click handler that calls performClick, and low-priority. The group
 * is wrapped in a BoundedTouchHandler limited to the view's global rectangle. The view and its
 * rectangle are read once, at creation. The high, intrinsic and low handlers are fetched again on
 * every list access.
 */
package ic.android.ui.touch.view

import android.view.View

import ic.android.ui.touch.TouchHandler
import ic.android.ui.touch.bounded.BoundedTouchHandler
import ic.android.ui.touch.click.ClickHandler
import ic.android.ui.touch.group.GroupTouchHandler
import ic.android.ui.view.ext.getGlobalBoundingRectPx
import ic.base.throwables.IndexOutOfBoundsException
import ic.struct.list.BaseList
import ic.struct.list.List

fun createViewTouchHandler(
	getView: () -> View,
	isFlatSubgroup: () -> Boolean,
	getHighPriorityTouchHandler: () -> TouchHandler,
	getIntrinsicTouchHandler: () -> TouchHandler,
	getLowPriorityTouchHandler: () -> TouchHandler
): TouchHandler {

	val view = getView()

	val clickHandler: ClickHandler = ClickHandler(
		onClick = { view.performClick() }
	)

	// Index order is priority order, because the group visits earlier children first and a Screen
	// stops the later ones.
	val childHandlers: List<TouchHandler> = object : BaseList<TouchHandler>() {

		override val length: Long get() = 4

		override val isListImmutable: Boolean get() = false

		override fun implementGet(index: Long): TouchHandler {
			return when (index) {
				0L -> getHighPriorityTouchHandler()
				1L -> getIntrinsicTouchHandler()
				2L -> clickHandler
				3L -> getLowPriorityTouchHandler()
				else -> throw IndexOutOfBoundsException.Runtime(4, index)
			}
		}

	}

	val viewTouchHandler = GroupTouchHandler(
		getViewTag = { view.tag?.toString() },
		isFlatSubgroup = { isFlatSubgroup() },
		children = childHandlers
	)

	// This is measured once, so if the view moves later the handler keeps the old touchable area.
	val globalBoundingRectPx = view.getGlobalBoundingRectPx()

	return BoundedTouchHandler(
		getSourceTouchHandler = { viewTouchHandler },
		getViewTag = { view.tag?.toString() },
		getGlobalTouchableAreaPx = { globalBoundingRectPx }
	)
}
