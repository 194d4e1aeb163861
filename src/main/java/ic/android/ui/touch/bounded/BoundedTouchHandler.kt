/*
 * Wraps another TouchHandler and drops gestures that start outside a global pixel area. A Down
 * outside the area gets Forget. Every other event, including later Move and Up events of a gesture
 * that began inside, goes to the source handler. When viewTag is non-null, each event is logged
 * with the result of the inside test.
 */
package ic.android.ui.touch.bounded

import ic.android.ui.touch.TouchDirective
import ic.android.ui.touch.TouchEvent
import ic.android.ui.touch.TouchHandler
import ic.base.vectors.int32shape2.Int32Shape2
import ua.mellevo.common.log.logInfo

@Deprecated("Do not use")
abstract class BoundedTouchHandler : TouchHandler {

    protected abstract val viewTag : String?

    protected abstract val sourceTouchHandler : TouchHandler

    /**
     * Read on each event, so the area may change between events.
     */
    protected abstract val globalTouchableAreaPx : Int32Shape2

    override fun handleTouchEvent(touchEvent: TouchEvent) : TouchDirective {

        // Computed for every event, though only a Down uses it to choose the branch.
        val isInside = this.globalTouchableAreaPx.contains(touchEvent.globalPositionPx)

        this.viewTag?.also {

            logInfo{"viewTag: $it, " +
            "touchEvent: $touchEvent, " +
                    "globalTouchableAreaPx: ${this.globalTouchableAreaPx}, " +
                    "isInside: $isInside"}

        }

        return when {

            // A Down inside the area, and any non-Down event wherever it lies, falls through to
            // the source handler.
            touchEvent is TouchEvent.Down && !isInside -> TouchDirective.Forget

            else -> this.sourceTouchHandler.handleTouchEvent(touchEvent)

        }

    }

}
