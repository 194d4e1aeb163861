/*
 * Recognises horizontal drags for several gestures at once, keeping one state per Down event id in
 * states. A gesture starts as Down and is watched. The first Move whose horizontal offset passes
 * dragThresholdDp and outweighs the vertical one switches it to Drag, reports the original Down
 * and that Move through onDragEvent, and captures from then on. A mainly vertical move clears the
 * entry and forgets the gesture. Up and Cancel clear the entry and call onDragEvent only if a drag
 * was under way.
 */
package ic.android.ui.touch.drag

import ic.android.ui.touch.TouchDirective
import ic.android.ui.touch.TouchEvent
import ic.android.ui.touch.TouchHandler
import ic.base.primitives.bool.and
import ic.base.throwables.WrongStateException
import ic.struct.map.editable.EditableMap
import ic.struct.map.editable.default_.DefaultEditableMap
import kotlin.math.abs
import kotlin.math.roundToInt

abstract class HorizontalDragHandler : TouchHandler {

    /**
     * Overridable; compared against offsets rounded to whole dp.
     */
    protected open val dragThresholdDp : Float get() = 4F

    protected abstract fun onDragEvent(dragEvent: ic.android.ui.touch.TouchEvent)

    /**
     * Holds each gesture's phase from its Down until it is set to null on Up, Cancel or a vertical
     * move.
     */
    private val states : EditableMap<Long, DragState> = DefaultEditableMap()

    override fun handleTouchEvent(touchEvent: TouchEvent) : TouchDirective {


        // Every event is keyed by the id of its gesture's Down event, so simultaneous gestures
        // keep separate state.
        val state = this.states[touchEvent.downEvent.id]

        return when (touchEvent) {


            is TouchEvent.Down -> when (state) {

                // A new id is stored as Down; a Down whose id is already tracked throws.
                null -> {
                    this.states[touchEvent.id] = DragState.Down
                    TouchDirective.Watch
                }

                else -> throw WrongStateException.Error()

            }

            is TouchEvent.Move -> when (state) {

                DragState.Down -> {

                    when {

                        // Offsets are rounded before comparing. With threshold 4, x = 4.6 rounds
                        // to 5 and passes if |y| rounds below 5, while x = 4.4 rounds to 4 and
                        // keeps watching.
                        and(abs(touchEvent.relativePositionDp.x).roundToInt() > dragThresholdDp, abs(touchEvent.relativePositionDp.y).roundToInt() < abs(touchEvent.relativePositionDp.x).roundToInt()) -> {
                            this.states[touchEvent.downEvent.id] = DragState.Drag
                            // The Down is reported before the Move, so the receiver sees where the
                            // drag started.
                            onDragEvent(touchEvent.downEvent)
                            onDragEvent(touchEvent)
                            TouchDirective.Capture
                        }

                        and(abs(touchEvent.relativePositionDp.y).roundToInt() > dragThresholdDp, abs(touchEvent.relativePositionDp.x).roundToInt() < abs(touchEvent.relativePositionDp.y).roundToInt()) -> {
                            this.states[touchEvent.downEvent.id] = null
                            TouchDirective.Forget
                        }

                        else -> {
                            // Below the threshold, or with equal axes such as x = 6 and y = 6,
                            // neither branch matches and the gesture stays watched.
                            TouchDirective.Watch
                        }

                    }

                }

                DragState.Drag -> {
                    onDragEvent(touchEvent)
                    TouchDirective.Capture
                }

                // A Move for an id with no entry throws.
                null -> throw WrongStateException.Error()

            }

            is TouchEvent.Up -> when (state) {

                // A tap that never became a drag answers Capture but reports nothing.
                DragState.Down -> {
                    this.states[touchEvent.downEvent.id] = null
                    TouchDirective.Capture
                }

                // The entry is cleared before the callback, so it is gone even if onDragEvent
                // throws.
                DragState.Drag -> {
                    this.states[touchEvent.downEvent.id] = null
                    onDragEvent(touchEvent)
                    TouchDirective.Capture
                }

                null -> throw WrongStateException.Error()

            }

            is TouchEvent.Cancel -> when (state) {

                // Cancel mirrors Up, including the Capture answer.
                DragState.Down -> {
                    this.states[touchEvent.downEvent.id] = null
                    TouchDirective.Capture
                }

                DragState.Drag -> {
                    this.states[touchEvent.downEvent.id] = null
                    onDragEvent(touchEvent)
                    TouchDirective.Capture
                }

                null -> throw WrongStateException.Error()

            }

        }


    }

    /**
     * Per-gesture phase: Down before the threshold is crossed, Drag after.
     */
    private sealed class DragState {

        object Down : DragState()

        object Drag : DragState()

    }

}
