package ic.android.ui.view

import android.view.View

import ic.android.ui.touch.TouchHandler
import ic.android.ui.touch.bounded.BoundedTouchHandler
import ic.base.vectors.int32shape2.Int32Shape2

/**
 * Passes a gesture to touchHandler only if it starts inside boundsPx (screen pixels); logs under
 * the view's tag.
 */
class ViewBoundedTouchHandler(
	private val view: View,
	private val touchHandler: TouchHandler,
	private val boundsPx: Int32Shape2
) : BoundedTouchHandler() {

	override val viewTag: String? get() = view.tag?.toString()

	override val sourceTouchHandler: TouchHandler get() = touchHandler

	override val globalTouchableAreaPx: Int32Shape2 get() = boundsPx

}
