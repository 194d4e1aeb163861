/*
 * Builds a GroupTouchHandler from lambdas. viewTag and isFlatSubgroup are evaluated again on every
 * read, while children returns the given list.
 */
package ic.android.ui.touch.group

import ic.android.ui.touch.TouchHandler
import ic.struct.list.List

fun GroupTouchHandler(
	getViewTag: () -> String?,
	isFlatSubgroup: () -> Boolean,
	children: List<TouchHandler>
): GroupTouchHandler {
	val childHandlers = children
	return object : GroupTouchHandler() {

		override val viewTag: String? get() = getViewTag()
		override val children: List<TouchHandler> get() = childHandlers
		override val isFlatSubgroup: Boolean get() = isFlatSubgroup()

	}
}
