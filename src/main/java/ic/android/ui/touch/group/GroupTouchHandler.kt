/*
 * Sends one touch gesture to an ordered list of child handlers and merges their directives into
 * one result. A Down resets the per-gesture EventChainState. That state records each child's last
 * directive and whether any child has captured the gesture, and it is cleared after Up or Cancel.
 * An event from a Down other than the latest one gets Watch and never reaches the children. When
 * merging, Capture outranks Spy, Spy outranks Watch, and Watch outranks Forget. Screen stops the
 * loop.
 */
package ic.android.ui.touch.group

import ic.android.ui.touch.TouchDirective
import ic.android.ui.touch.TouchEvent
import ic.android.ui.touch.TouchHandler
import ic.struct.list.List
import ic.struct.list.ext.copy.copy
import ic.struct.map.editable.EditableMap
import ic.struct.map.editable.default_.DefaultEditableMap

import ua.mellevo.common.log.logInfo

@Deprecated("Do not use")
abstract class GroupTouchHandler : TouchHandler {

	/**
	 * A child whose recorded directive is Forget gets no further events in this gesture. A child
	 * with no entry counts as Watch.
	 */
	private class EventChainState {
		var isCaptured = false
		val childDirectives: EditableMap<TouchHandler, TouchDirective> = DefaultEditableMap()
	}

	init {
		viewTag?.let {
			logInfo { "${hashCode()} view: $it, init" }
		}
	}

	protected abstract val children: List<TouchHandler>

	protected abstract val viewTag: String?
	protected abstract val isFlatSubgroup: Boolean

	private var chainState: EventChainState? = null
	/**
	 * This is -1 until the first Down arrives.
	 */
	private var downId: Long = -1

	override fun handleTouchEvent(touchEvent: TouchEvent): TouchDirective {
		if (touchEvent is TouchEvent.Down) {
			downId = touchEvent.id
			chainState = null
		} else if (touchEvent.downEvent.id != downId) {
			return TouchDirective.Watch
		}
		val chainState = chainState ?: EventChainState().also { this.chainState = it }
		var result: TouchDirective = TouchDirective.Forget
		// The copy keeps the set of children fixed for this pass.
		val childHandlers = children.copy()
		loop@ for (index in 0L until childHandlers.length) {
			val it = childHandlers.get(index)
			val childResult = chainState.childDirectives[it] ?: TouchDirective.Watch
			if (childResult == TouchDirective.Forget) continue@loop
			// Once captured, only children whose last directive was Capture or Spy keep receiving
			// events. For example, if A returned Capture and B returned Watch on Down, B is
			// skipped on Move.
			if (chainState.isCaptured) {
				if (
					childResult != TouchDirective.Capture
					&&
					childResult != TouchDirective.Spy
				) {
					continue@loop
				}
			}
			val touchDirective = it.handleTouchEvent(touchEvent)
			if (touchDirective == TouchDirective.Capture) {
				chainState.isCaptured = true
			}
			chainState.childDirectives[it] = touchDirective
			when (touchDirective) {
				TouchDirective.Screen -> {
					// Screen becomes the group's result only in a flat subgroup, and only when no
					// earlier child gave anything above Forget. Otherwise the result earned so far
					// stands.
					if (isFlatSubgroup) {
						if (result == TouchDirective.Forget) {
							result = TouchDirective.Screen
						}
					}
					break@loop
				}
				TouchDirective.Forget -> Unit// Do nothing
				TouchDirective.Watch -> {
					if (result == TouchDirective.Forget) {
						result = TouchDirective.Watch
					}
				}
				TouchDirective.Capture -> {
					result = TouchDirective.Capture
				}
				TouchDirective.Spy -> {
					if (result == TouchDirective.Forget || result == TouchDirective.Watch) {
						result = TouchDirective.Spy
					}
				}
			}
		}
		// The state is cleared after the loop, so the children are still filtered by their
		// recorded directives during the Up.
		if (touchEvent is TouchEvent.Up || touchEvent is TouchEvent.Cancel) {
			this.chainState = null
		}
		return result
	}

}
