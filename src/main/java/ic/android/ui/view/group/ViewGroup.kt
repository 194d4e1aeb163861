/*
 * Gives an abstract Android view group a single touch handler that combines three handlers: a
 * high-priority one, an intrinsic one that subclasses may override, and a low-priority one.
 * createViewGroupTouchHandler builds the combined handler on the first read of touchHandler, and
 * the result is cached. The two settable handlers default to TouchHandler.AlwaysForget and may be
 * set before or after that first read.
 */
package ic.android.ui.view.group

import android.content.Context
import android.util.AttributeSet

import ic.android.ui.touch.TouchHandler
import ic.android.ui.touch.viewgroup.createViewGroupTouchHandler
import ic.gui.touch.Touchable

@Suppress("DEPRECATION")
@Deprecated(message = "Do not use")
abstract class ViewGroup @JvmOverloads constructor (

	context: Context,
	attrs:   AttributeSet? = null,

	defStyleAttr: Int = 0

) : android.view.ViewGroup(context, attrs, defStyleAttr), Touchable {


	private var _touchHandler: TouchHandler? =
		null

	private var highPriorityTouchHandler: TouchHandler =
		TouchHandler.AlwaysForget

	private var lowPriorityTouchHandler: TouchHandler =
		TouchHandler.AlwaysForget

	fun setHighPriorityTouchHandler (touchHandler: TouchHandler) {
		highPriorityTouchHandler = touchHandler
	}

	fun setLowPriorityTouchHandler (touchHandler: TouchHandler) {
		lowPriorityTouchHandler = touchHandler
	}

	/**
	 * The combined handler gets this as a lambda, not as a value, so an override does not need to
	 * be ready at construction.
	 */
	protected open val intrinsicTouchHandler: TouchHandler get() =
		TouchHandler.AlwaysForget


	// Created lazily; the priority handlers are read each time the handler list is accessed
	override val touchHandler: TouchHandler get() {

		if (_touchHandler == null) {

			_touchHandler = createViewGroupTouchHandler(
				getViewGroup                   = { this },
				getHighPriorityTouchHandler = { highPriorityTouchHandler },
				getIntrinsicTouchHandler    = { intrinsicTouchHandler },
				getLowPriorityTouchHandler  = { lowPriorityTouchHandler }
			)

		}

		return _touchHandler!!

	}


}
