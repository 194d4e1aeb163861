/*
 * Bridges the deprecated touch pipeline to a plain View. Each TouchEvent is turned into a
 * MotionEvent in the view's own coordinates and dispatched to the view, and whether the view
 * consumed it decides the returned directive.
 */
package ic.android.ui.touch

import android.view.MotionEvent
import android.view.View

import ic.android.ui.view.ext.getGlobalBoundingRectPx
import ic.base.vectors.int32vector2.ConstantInt32Vector2
import ic.base.vectors.int32vector2.Int32Vector2
import ic.gui.touch.Touchable

@Deprecated(message = "Do not use")
class TouchableFromView(
    private val view: View
) : Touchable {

    override val touchHandler: TouchHandler = object : TouchHandler {

        override fun handleTouchEvent(touchEvent: TouchEvent): TouchDirective {

            // Only a Down is hit-tested, so a sequence that starts outside the view's global
            // bounds is dropped at once, while later events are not checked against the bounds.
            if (touchEvent is TouchEvent.Down) {
                if (view.getGlobalBoundingRectPx().contains(touchEvent.globalPositionPx).not()) {
                    return TouchDirective.Forget
                }
            }

            // Converts to view-local coordinates, so a touch at (500, 300) on a view whose screen
            // origin is (400, 250) becomes (100, 50).
            val position: Int32Vector2 = touchEvent.globalPositionPx.run {
                val location = IntArray(2)
                view.getLocationOnScreen(location)
                val viewPosition = ConstantInt32Vector2(location[0], location[1])
                ConstantInt32Vector2(x - viewPosition.x, y - viewPosition.y)
            }

            val downTime = touchEvent.downEvent.timeEpochMs

            val eventTime = touchEvent.timeEpochMs

            val action = when (touchEvent) {
                is TouchEvent.Down   -> MotionEvent.ACTION_DOWN
                is TouchEvent.Move   -> MotionEvent.ACTION_MOVE
                is TouchEvent.Up     -> MotionEvent.ACTION_UP
                is TouchEvent.Cancel -> MotionEvent.ACTION_CANCEL
            }

            // No modifier keys are reported.
            val metaState = 0

            val motionEvent = MotionEvent.obtain(
                /* downTime = */ downTime,
                /* eventTime = */ eventTime,
                /* action = */ action,
                /* x = */ position.x.toFloat(),
                /* y = */ position.y.toFloat(),
                /* metaState = */ metaState
            )

            val isConsumed = view.dispatchTouchEvent(motionEvent)

            // A consumed Up captures, a consumed Down or Move keeps watching, and anything
            // unconsumed is forgotten.
            return when {
                touchEvent is TouchEvent.Up && isConsumed -> TouchDirective.Capture
                touchEvent is TouchEvent.Up && isConsumed.not() -> TouchDirective.Forget
                isConsumed -> TouchDirective.Watch
                else -> TouchDirective.Forget
            }

        }

    }

}
