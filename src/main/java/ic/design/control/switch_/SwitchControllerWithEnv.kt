/*
 * Routes a parent state to child controllers. On each setState, children active for that state are
 * opened if needed and given their derived state, and then inactive children that ask to be closed
 * are closed. Closing the parent closes the children, and a snapshot folds the active child's
 * current state back into the parent state.
 */
package ic.design.control.switch_

import ic.design.control.BaseSetStateControllerWithEnv
import ic.design.control.switch_.impl.isActive
import ic.struct.collection.Collection
import ic.struct.collection.ext.foreach.breakableForEach
import ic.struct.collection.ext.reduce.find.findOrNull

abstract class SwitchControllerWithEnv<Subject : Any, State, Env> : BaseSetStateControllerWithEnv<Subject, State, Env>() {
	
	/**
	 * This is assigned while the base class is constructed, so initChildren runs before the
	 * subclass's own property initializers.
	 */
	private val children : Collection<Child<Subject, State, Env, State, Any, Any, Any>> = initChildren()
	
	protected abstract fun initChildren() : Collection<Child<Subject, State, Env, State, Any, Any, Any>>
	
	override fun onSetState(state: State) {
		children.breakableForEach { child -> if (child.isActive(state)) child.openController.setState(child.getChildState(state), Unit) }
		children.breakableForEach { child -> if (!child.isActive(state) && child.toClose(state)) child.closeControllerIfNeeded() }
	}
	
	override fun onClose() {
		children.breakableForEach { it.closeControllerIfNeeded() }
	}
	
	override fun snapshotState() : State {
		val state = super.snapshotState()
		val activeChild = children.findOrNull { child -> child.isActive(state) } ?: return state
		return activeChild.getParentState(
			oldParentState = state,
			childState = activeChild.openController.state
		)
	}
	
}
