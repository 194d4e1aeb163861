/*
 * Recognises vertical drags for one gesture at a time. downEventId and state describe the latest
 * Down, and events of any other gesture are answered Watch without touching state. If
 * isDragAnimationRunning on Down, the gesture becomes a drag at once. Otherwise the handler waits
 * for a Move whose vertical offset passes dragThresholdDp and outweighs the horizontal one, then
 * reports the Down and that Move to onDragEvent and captures. A mainly horizontal move drops the
 * state and forgets. Up ends a drag with a report and Capture; Cancel also reports but answers
 * Forget.
 */
package ic.android.ui.touch.drag

import ic.android.ui.touch.TouchDirective
import ic.android.ui.touch.TouchEvent
import ic.android.ui.touch.TouchHandler
import ic.base.primitives.bool.and
import kotlin.math.abs

abstract class VerticalDragHandler : TouchHandler {

    /**
     * Set to -1 until the first Down; after that it holds the most recent Down id, and a new Down
     * overwrites it and abandons any earlier gesture.
     */
    private var downEventId = (-1L)

    /**
     * Consulted only on Down.
     */
    protected abstract fun isDragAnimationRunning() : Boolean

    protected open val dragThresholdDp : Float get() = 4F

    protected abstract fun onDragEvent(dragEvent: TouchEvent)

    private var state : DragState? = null

    override fun handleTouchEvent(touchEvent: TouchEvent) : TouchDirective {

        return when (touchEvent) {

            is TouchEvent.Down -> {
                // Recorded before branching, so later events of this gesture match in both
                // outcomes.
                downEventId = touchEvent.id
                when {
                    // Skips the threshold: the Down itself goes to onDragEvent and is captured.
                    this.isDragAnimationRunning() -> {
                        this.state = DragState.Drag
                        onDragEvent(touchEvent)
                        TouchDirective.Capture
                    }
                    else -> {
                        this.state = DragState.Down
                        TouchDirective.Watch
                    }
                }
            }

            is TouchEvent.Move -> when {

                // Events from an older gesture are watched but leave state unchanged.
                touchEvent.downEvent.id != downEventId -> TouchDirective.Watch

                else -> when (this.state) {

                    DragState.Down -> when {

                        // Offsets are compared unrounded; with threshold 4, y = 4.1 and x = 1
                        // start a drag.
                        and(abs(touchEvent.relativePositionDp.y) > dragThresholdDp, abs(touchEvent.relativePositionDp.x) < abs(touchEvent.relativePositionDp.y)) -> {
                            this.state = DragState.Drag
                            onDragEvent(touchEvent.downEvent)
                            onDragEvent(touchEvent)
                            TouchDirective.Capture
                        }

                        and(abs(touchEvent.relativePositionDp.x) > dragThresholdDp, abs(touchEvent.relativePositionDp.y) < abs(touchEvent.relativePositionDp.x)) -> {
                            this.state = null
                            TouchDirective.Forget
                        }

                        else -> {
                            // Equal offsets, or both within the threshold, keep watching.
                            TouchDirective.Watch
                        }

                    }


                    DragState.Drag -> {
                        onDragEvent(touchEvent)
                        TouchDirective.Capture
                    }

                    // State is null after a horizontal move, so the rest of that gesture is
                    // forgotten.
                    null -> {
                        TouchDirective.Forget
                    }

                }

            }

            is TouchEvent.Up -> when {

                touchEvent.downEvent.id != downEventId -> TouchDirective.Watch

                else -> when (this.state) {

                    // A tap without a drag answers Forget and reports nothing.
                    DragState.Down -> {
                        this.state = null
                        TouchDirective.Forget
                    }

                    DragState.Drag -> {
                        this.state = null
                        onDragEvent(touchEvent)
                        TouchDirective.Capture
                    }

                    // Reached after the gesture was dropped by a horizontal move.
                    null -> TouchDirective.Forget

                }

            }

            is TouchEvent.Cancel -> when {

                touchEvent.downEvent.id != downEventId -> TouchDirective.Watch

                else -> when (this.state) {

                    DragState.Down -> {
                        this.state = null
                        TouchDirective.Forget
                    }

                    // Reported as a drag end like Up, but answers Forget rather than Capture.
                    DragState.Drag -> {
                        this.state = null
                        onDragEvent(touchEvent)
                        TouchDirective.Forget
                    }

                    null -> {
                        TouchDirective.Forget
                    }

                }

            }

        }

    }

    /**
     * Phase of the single tracked gesture: Down before the threshold is crossed, Drag after.
     */
    private sealed class DragState {

        object Down : DragState()

        object Drag : DragState()

    }

}
