/*
 * Builds a touch handler for a view group out of two nested group handlers. The outer group lists,
 * in order, the high-priority handler, the inner group, a click handler on the view, and the
 * low-priority handler. The inner group is a flat subgroup made of the visible children, topmost
 * first, followed by the group's own intrinsic handler. The supplier lambdas are called on every
 * list access, so they may hand back different handlers over time. The outer group is wrapped to
 * the view's global bounding rectangle.
 */
package ic.android.ui.touch.viewgroup

import android.view.View
import android.view.ViewGroup
import ic.android.ui.touch.TouchHandler
import ic.android.ui.touch.asTouchable
import ic.android.ui.touch.group.GroupTouchHandler
import ic.android.ui.touch.view.createBoundedTouchHandler
import ic.android.ui.touch.view.createClickHandler
import ic.android.ui.view.ext.globalBoundingRectPx
import ic.base.throwables.IndexOutOfBoundsException
import ic.struct.list.BaseList
import ic.struct.list.List

fun createViewGroupTouchHandler(
	getViewGroup: () -> ViewGroup,
	getHighPriorityTouchHandler: () -> TouchHandler,
	getIntrinsicTouchHandler: () -> TouchHandler,
	getLowPriorityTouchHandler: () -> TouchHandler
): TouchHandler {

	val viewGroup = getViewGroup()
	// The inner group's tag is read once, here, while the outer group reads view.tag again on
	// every access.
	val groupViewTag = viewGroup.tag?.toString()

	@Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
	val intrinsicChildren = object : BaseList<TouchHandler>() {

		// There is one more slot than there are children, and it holds the intrinsic handler; for
		// example, 3 children use indices 0–2, and index 3 is the intrinsic handler.
		override val length: Long get() = viewGroup.childCount + 1L

		override val isListImmutable get() = false

		override fun implementGet(index: Long): TouchHandler {
			if (index == viewGroup.childCount.toLong()) {
				return getIntrinsicTouchHandler()
			}

			// Children are visited from the topmost (last) to the bottommost (first)
			val indexInt = index.toInt()
			return viewGroup.getChildAt(viewGroup.childCount - 1 - indexInt).run {
				if (visibility == View.VISIBLE) {
					asTouchable.touchHandler
				} else {
					// A child that is not visible still fills its slot, so the indices stay
					// aligned with the child positions.
					TouchHandler.AlwaysForget
				}
			}

		}

	}

	val intrinsic = object : GroupTouchHandler() {

		override val viewTag get() = groupViewTag

		override val children: List<TouchHandler> get() = intrinsicChildren

		override val isFlatSubgroup get() = true

	}

	// getViewGroup is called a second time, and this view supplies the click handler, the outer
	// tag and the bounds.
	val view: View = getViewGroup()

	@Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
	val click = view.createClickHandler()

	@Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
	val externalChildren = object : BaseList<TouchHandler>() {

		override val length: Long get() = 4L

		override val isListImmutable get() = false

		// Index 1 is the inner group, so the high-priority handler comes before the children and
		// the intrinsic handler, and the click and low-priority handlers come after them.
		override fun implementGet(index: Long) = when (index) {
			0L -> getHighPriorityTouchHandler()
			1L -> intrinsic
			2L -> click
			3L -> getLowPriorityTouchHandler()
			else -> throw IndexOutOfBoundsException.Runtime(
				length = 4,
				index = index
			)
		}

	}

	val external = object : GroupTouchHandler() {

		override val viewTag get() = view.tag?.toString()

		override val children: List<TouchHandler> get() = externalChildren

		override val isFlatSubgroup get() = false

	}

	return createBoundedTouchHandler(
		view = view,
		touchHandler = external,
		boundingRect = view.globalBoundingRectPx
	)

}
