/*
 * Turns Android MotionEvents into the TouchEvent chain for one handler. It stores each handler's
 * Down event so that later Move, Up and Cancel events can point back to it. Events with more than
 * one pointer, and events with no stored Down, return null. Up, Cancel and a Forget result clear
 * the stored Down, so a new gesture has to begin with ACTION_DOWN.
 */
package ic.android.ui.touch.ext

import android.view.MotionEvent

import ic.android.ui.touch.TouchDirective
import ic.android.ui.touch.TouchEvent
import ic.android.ui.touch.TouchHandler
import ic.base.vectors.int32vector2.ConstantInt32Vector2
import ic.struct.map.ephemeral.EphemeralKeysMap
import ic.struct.value.ephemeral.Ephemeral
import ic.struct.value.ephemeral.Weak
import ic.system.funs.getCurrentEpochTimeMs

// Touch handlers are held weakly so that pending down events don't keep them alive
private val downEventsByTouchHandler = object : EphemeralKeysMap<TouchHandler, TouchEvent.Down>() {
	override fun createEphemeralKey(key: Any): Ephemeral<Any> {
		return Weak(key)
	}
}

fun TouchHandler.handleTouchEvent(motionEvent: MotionEvent): TouchDirective? {
	val downEvent = downEventsByTouchHandler[this]

	// A multi-touch event returns here before any state changes, so the stored Down survives it.
	if (motionEvent.pointerCount > 1) return null
	// With no stored Down, only ACTION_DOWN can start a gesture, which is why the `!!` in the
	// Move, Up and Cancel branches holds.
	if (motionEvent.action != MotionEvent.ACTION_DOWN && downEvent == null) {
		return null
	}

	// The position comes from rawX/rawY, which are screen coordinates, cut down to Int.
	val touchEvent = when (motionEvent.action) {
		MotionEvent.ACTION_DOWN -> {
			val newDownEvent = TouchEvent.Down(
				timeMs = getCurrentEpochTimeMs(),
				globalPositionPx = ConstantInt32Vector2(
					motionEvent.rawX.toInt(),
					motionEvent.rawY.toInt()
				)
			)
			// A new Down replaces any earlier one, so a gesture that never got an Up leaves
			// nothing stale behind.
			downEventsByTouchHandler[this] = newDownEvent
			newDownEvent
		}

		MotionEvent.ACTION_MOVE -> TouchEvent.Move(
			timeMs = getCurrentEpochTimeMs(),
			downEvent = downEvent!!,
			globalPositionPx = ConstantInt32Vector2(
				motionEvent.rawX.toInt(),
				motionEvent.rawY.toInt()
			)
		)

		MotionEvent.ACTION_UP -> TouchEvent.Up(
			timeMs = getCurrentEpochTimeMs(),
			downEvent = downEvent!!,
			globalPositionPx = ConstantInt32Vector2(
				motionEvent.rawX.toInt(),
				motionEvent.rawY.toInt()
			)
		).also {
			downEventsByTouchHandler[this] = null
		}

		MotionEvent.ACTION_CANCEL -> TouchEvent.Cancel(
			timeMs = getCurrentEpochTimeMs(),
			downEvent = downEvent!!,
			globalPositionPx = ConstantInt32Vector2(
				motionEvent.rawX.toInt(),
				motionEvent.rawY.toInt()
			)
		).also {
			downEventsByTouchHandler[this] = null
		}

		else -> return null
	}
	// This calls the member overload that takes a TouchEvent, not this extension.
	val result = handleTouchEvent(touchEvent)
	// Forget drops the Down, so the following Moves return null until the next press.
	if (result == TouchDirective.Forget) {
		downEventsByTouchHandler[this] = null
	}
	return result
}
