/*
 * Builds a BoundedTouchHandler from three lambdas. Each property calls its lambda on every read,
 * so the tag, target handler and area reflect current values at each event.
 */
package ic.android.ui.touch.bounded

import ic.android.ui.touch.TouchHandler
import ic.base.vectors.int32shape2.Int32Shape2

@Deprecated("Do not use")
fun BoundedTouchHandler(
    getViewTag : () -> String?,
    getSourceTouchHandler : () -> TouchHandler,
    getGlobalTouchableAreaPx : () -> Int32Shape2
) : BoundedTouchHandler {

    return object : BoundedTouchHandler() {

        override val viewTag get() = getViewTag()

        override val sourceTouchHandler get() = getSourceTouchHandler()

        override val globalTouchableAreaPx get() = getGlobalTouchableAreaPx()

    }

}
