/*
 * A frame layout that, while isViewTouchable is true, sends touches to its touchHandler and skips
 * the normal dispatch to its children.
 */
package ic.android.ui.touch.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import ic.android.ui.touch.TouchDirective
import ic.android.ui.touch.ext.handleTouchEvent
import ic.android.ui.view.layout.frame.FrameLayout

@Deprecated("Use isTouchable attribute")
class TouchableView : FrameLayout {

	constructor(context: Context) : this(context, null, 0)

	constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

	constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
		context, attrs, defStyleAttr
	)

	override fun dispatchTouchEvent(motionEvent: MotionEvent): Boolean {

		return if (isViewTouchable) {
			// The event counts as consumed unless the result is Forget. A null result, meaning the
			// event was dropped, also counts as consumed.
			touchHandler.handleTouchEvent(motionEvent) != TouchDirective.Forget
		} else {
			super.dispatchTouchEvent(motionEvent)
		}

	}

}
