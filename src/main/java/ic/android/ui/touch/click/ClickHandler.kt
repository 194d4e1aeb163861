/*
 * Treats a gesture as a click. Down starts watching, a Move 4 dp or more from the start gives up,
 * and Up fires onClick and captures the gesture. Cancel, or any event while isClickable is false,
 * answers Forget.
 */
package ic.android.ui.touch.click

import ic.android.ui.touch.TouchDirective
import ic.android.ui.touch.TouchEvent
import ic.android.ui.touch.TouchHandler
import kotlin.math.sqrt

@Deprecated("Use ic.gui.touch.click.ClickHandler")
abstract class ClickHandler : TouchHandler {

    protected abstract val isClickable : Boolean

    protected abstract fun onClick()

    override fun handleTouchEvent(touchEvent: TouchEvent) = when {

        this.isClickable -> when (touchEvent) {

            is TouchEvent.Down -> TouchDirective.Watch

            is TouchEvent.Move -> with(touchEvent.relativePositionDp) {
                // Straight-line length of the offset; for example (3, 3) gives about 4.24 dp, so
                // the click is dropped.
                if (sqrt(x * x + y * y) < 4F) TouchDirective.Watch
                else TouchDirective.Forget
            }

            is TouchEvent.Up -> run {
                onClick()
                TouchDirective.Capture
            }

            is TouchEvent.Cancel -> TouchDirective.Forget

        }

        else -> TouchDirective.Forget

    }

}
