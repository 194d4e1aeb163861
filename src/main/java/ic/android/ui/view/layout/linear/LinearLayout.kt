/*
 * Linear layout that creates a view-group touch handler lazily on first access of touchHandler,
 * built from lambdas over the high and low priority handlers and intrinsicTouchHandler. Priority
 * handlers are private and changed only through their setters. Because the lambdas read the fields
 * on each call, setter changes still apply after creation. This class does not override
 * dispatchTouchEvent itself.
 */
package ic.android.ui.view.layout.linear

import android.content.Context
import android.util.AttributeSet
import ic.android.ui.touch.TouchHandler
import ic.android.ui.touch.viewgroup.createViewGroupTouchHandler
import ic.gui.touch.Touchable

@Deprecated("Do not use")
open class LinearLayout : android.widget.LinearLayout, Touchable {

    private var touchHandlerField: TouchHandler? = null

    // Created on first access
    override val touchHandler: TouchHandler get() {

        // The handler is created only once, on the first read, and the same instance is returned
        // after that.
        if (touchHandlerField == null) {

            touchHandlerField = createViewGroupTouchHandler(
                getViewGroup = { this },
                getHighPriorityTouchHandler = { highPriorityTouchHandler },
                getIntrinsicTouchHandler = { intrinsicTouchHandler },
                getLowPriorityTouchHandler = { lowPriorityTouchHandler }
            )

        }

        // Not null here, because the branch above assigned it if it was empty.
        return touchHandlerField!!

    }

    /**
     * Can be called before or after the handler exists, since the handler reads the field on each
     * event.
     */
    fun setHighPriorityTouchHandler(touchHandler: TouchHandler) {
        highPriorityTouchHandler = touchHandler
    }

    private var highPriorityTouchHandler: TouchHandler = TouchHandler.AlwaysForget

    fun setLowPriorityTouchHandler(touchHandler: TouchHandler) {
        lowPriorityTouchHandler = touchHandler
    }

    private var lowPriorityTouchHandler: TouchHandler = TouchHandler.AlwaysForget

    @JvmOverloads
    constructor (context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr)

    /**
     * Subclasses override this to supply their own touch behaviour; the default forgets every
     * event.
     */
    protected open val intrinsicTouchHandler: TouchHandler get() = TouchHandler.AlwaysForget

}
