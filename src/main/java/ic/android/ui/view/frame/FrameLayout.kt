/*
 * A FrameLayout that is also Touchable, whose single touch handler combines a high priority, an
 * intrinsic and a low priority handler.
 */
package ic.android.ui.view.frame

import android.content.Context
import android.util.AttributeSet
import ic.android.ui.touch.TouchHandler
import ic.gui.touch.Touchable
import ic.android.ui.touch.viewgroup.createViewGroupTouchHandler

open class FrameLayout @JvmOverloads constructor (
	context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) :
	android.widget.FrameLayout(context, attrs, defStyleAttr),
	Touchable
{

	var highPriorityTouchHandler: TouchHandler = TouchHandler.AlwaysForget

	// A getter that subclasses override to supply the layout's own touch handling.
	open val intrinsicTouchHandler: TouchHandler get() = TouchHandler.AlwaysForget

	var lowPriorityTouchHandler: TouchHandler = TouchHandler.AlwaysForget

	// The handlers are passed as lambdas that read the properties when called, so later
	// reassignment or overriding is seen on the next call.
	override val touchHandler: TouchHandler = createViewGroupTouchHandler(
		getViewGroup = { this },
		getHighPriorityTouchHandler = { highPriorityTouchHandler },
		getIntrinsicTouchHandler = { intrinsicTouchHandler },
		getLowPriorityTouchHandler = { lowPriorityTouchHandler },
	)

}
