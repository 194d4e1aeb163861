/*
 * Hands each touch event to the view's touchHandler while isViewTouchable holds, and otherwise
 * falls back to the standard Android dispatch.
 */
package ic.android.ui.touch

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import ic.android.ui.touch.ext.handleTouchEvent
import ic.android.ui.touch.view.isViewTouchable
import ic.android.ui.view.View

/**
 * View that routes its touch events to its touch handler while it is touchable.
 */
class TouchableView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Reports the event as consumed unless the handler answers Forget, so both Watch and Capture
     * keep the gesture on this view.
     */
    override fun dispatchTouchEvent(motionEvent: MotionEvent) = when {
        this.isViewTouchable -> this.touchHandler.handleTouchEvent(
            motionEvent = motionEvent
        ) != TouchDirective.Forget
        else -> super.dispatchTouchEvent(motionEvent)
    }

}
