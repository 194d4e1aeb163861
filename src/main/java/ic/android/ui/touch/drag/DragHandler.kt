/*
 * Turns raw touch events into drag callbacks, keeping a separate state for each gesture keyed by
 * the id of its down event. A down event only starts watching. Once a move travels past the
 * threshold, the gesture becomes a drag. From then on every move, and the closing up or cancel,
 * goes to onDragEvent while the events are captured.
 */
package ic.android.ui.touch.drag

import ic.android.ui.touch.TouchDirective
import ic.android.ui.touch.TouchEvent
import ic.android.ui.touch.TouchHandler
import ic.base.throwables.WrongState
import ic.struct.map.editable.hash.HashMap
import kotlin.math.sqrt

abstract class DragHandler: TouchHandler {


	private sealed class DragState {
		object Down: DragState()
		object Drag: DragState()
	}


	/**
	 * A null entry means no gesture is tracked for that down id. Up and cancel write null instead
	 * of removing the key.
	 */
	private val states = HashMap<Long, DragState?>()


	override fun handleTouchEvent(touchEvent: TouchEvent): TouchDirective {
		val state = states[touchEvent.downEvent.id]
		return when (touchEvent) {
			is TouchEvent.Down -> {
				if (state != null) throw WrongState.Error()
				states[touchEvent.id] = DragState.Down
				TouchDirective.Watch
			}
			is TouchEvent.Move -> {
				if (state == null) throw WrongState.Error()
				when (state) {
					DragState.Down -> {
						val relativePositionDp = touchEvent.relativePositionDp
						val distanceDp = run {
							val x = relativePositionDp.x
							val y = relativePositionDp.y
							sqrt((x * x) + (y * y))
						}
						if (distanceDp > getDragThresholdDp()) {
							states[touchEvent.downEvent.id] = DragState.Drag
							// The down event is replayed first, so subclasses see the drag start
							// at its start point rather than at the first move past the threshold.
							onDragEvent(touchEvent.downEvent)
							onDragEvent(touchEvent)
							TouchDirective.Capture
						} else {
							TouchDirective.Watch
						}
					}
					DragState.Drag -> {
						onDragEvent(touchEvent)
						TouchDirective.Capture
					}
				}
			}
			is TouchEvent.Up -> {
				if (state == null) throw WrongState.Error()
				when (state) {
					DragState.Down -> {
						states[touchEvent.downEvent.id] = null
					}
					DragState.Drag -> {
						states[touchEvent.downEvent.id] = null
						onDragEvent(touchEvent)
					}
				}
				TouchDirective.Capture
			}
			is TouchEvent.Cancel -> {
				if (state == null) throw WrongState.Error()
				when (state) {
					DragState.Down -> {
						states[touchEvent.downEvent.id] = null
					}
					DragState.Drag -> {
						states[touchEvent.downEvent.id] = null
						onDragEvent(touchEvent)
					}
				}
				TouchDirective.Capture
			}
		}
	}


	protected abstract fun onDragEvent(dragEvent: TouchEvent)

	/**
	 * This is the straight-line distance from the down point. For example, a move of (3, 4) dp is
	 * 5 dp, which is past the default of 4.
	 */
	protected open fun getDragThresholdDp(): Float = 4f


}
