/*
 * Adapts a FrameLayout into a library view: size, weight and alignment are plain fields, and an
 * update just runs whichever action was last installed, at first one that does nothing.
 */
package ic.gui.scope.ext.views

import android.content.Context
import android.widget.FrameLayout
import ic.gui.align.center
import ic.ifaces.action.Action
import ic.ifaces.action.donothing.DoNothingAction

class AndroidView(context: Context) : FrameLayout(context),
	ic.gui.view.AndroidView
{

	init {
		// Content may draw past this frame's padding and bounds.
		clipToPadding = false
		clipChildren = false
	}

	override fun updateChildren() {}

	override fun closeChildren() {}

	private var updateAction: Action = DoNothingAction

	override fun setUpdateAction(action: Action) {
		updateAction = action
	}

	override fun callUpdateAction() {
		updateAction.run()
	}

	override var widthDp: Float = 0F
	override var heightDp: Float = 0F
	override var weight: Float = 1F
	override var horizontalAlign: Float = center
	override var verticalAlign: Float = center

}
