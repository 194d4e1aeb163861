package ic.android.ui.view.layout.frame

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import ic.android.ui.touch.TouchDirective
import ic.android.ui.touch.TouchHandler
import ic.android.ui.touch.ext.handleTouchEvent
import ic.android.ui.touch.view.isViewTouchable
import ic.android.ui.touch.viewgroup.createViewGroupTouchHandler
import ic.base.R
import ic.gui.touch.Touchable

@Deprecated("Do not use")
open class FrameLayout : android.widget.FrameLayout, Touchable {

    override val touchHandler: TouchHandler

    var highPriorityTouchHandler: TouchHandler = TouchHandler.AlwaysForget

    var lowPriorityTouchHandler: TouchHandler = TouchHandler.AlwaysForget

    var isTouchable = false

    @JvmOverloads
    constructor (context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {

        // Children are asked in reverse order, then the intrinsic handler, wrapped with high/low priority handlers
        touchHandler = createViewGroupTouchHandler(
            getViewGroup = { this },
            getHighPriorityTouchHandler = { highPriorityTouchHandler },
            getIntrinsicTouchHandler = { intrinsicTouchHandler },
            getLowPriorityTouchHandler = { lowPriorityTouchHandler }
        )

        // Without attrs, isTouchable stays false and events take the platform path until it is set
        // in code.
        if (attrs != null) {
            context.obtainStyledAttributes(attrs, R.styleable.FrameLayout).apply {
                isTouchable = getBoolean(R.styleable.FrameLayout_isTouchable, false)
                // The TypedArray must be recycled once the value has been read.
                recycle()
            }
        }
    }

    open val intrinsicTouchHandler: TouchHandler get() = TouchHandler.AlwaysForget

    /**
     * Only Forget lets the event go unclaimed. Any other directive reports it as consumed, so the
     * rest of the gesture keeps arriving. The super call is skipped on this path, so children see
     * the event only through touchHandler.
     */
    override fun dispatchTouchEvent(motionEvent: MotionEvent) =
        when (isTouchable) {
            false -> super.dispatchTouchEvent(motionEvent)
            else -> when (this.isViewTouchable) {
                true -> touchHandler.handleTouchEvent(motionEvent) != TouchDirective.Forget
                else -> super.dispatchTouchEvent(motionEvent)
            }
        }

}
