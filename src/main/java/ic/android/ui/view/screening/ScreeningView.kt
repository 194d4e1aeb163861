/*
 * A view that swallows touches: dispatchTouchEvent reports every event as consumed without
 * handling it further, and turns each ACTION_UP into performClick, so a parent does not offer the
 * event to other children.
 */
package ic.android.ui.view.screening

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import ic.android.ui.touch.TouchHandler
import ic.android.ui.view.View

import ua.mellevo.common.log.logDebug

class ScreeningView @JvmOverloads constructor (
	context: Context,
	attrs: AttributeSet? = null,
	defStyleAttr: Int = 0
) : View (
	context = context,
	attrs = attrs,
	defStyleAttr = defStyleAttr
) {

	override val intrinsicTouchHandler = TouchHandler.AlwaysScreen

	override fun dispatchTouchEvent(motionEvent: MotionEvent): Boolean {
		logDebug { "dispatchTouchEvent" }
		if (motionEvent.action == MotionEvent.ACTION_UP) {
			performClick()
		}
		return true
	}

	override val isTouchableAsFlatSubgroup = true

}
