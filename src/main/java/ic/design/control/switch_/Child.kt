package ic.design.control.switch_

import ic.design.control.SetStateControllerWithEnv
import ic.design.control.switch_.impl.isActive
import ic.ifaces.condition.Condition

abstract class Child <ParentSubject : Any, ParentState, ParentEnv, CastedParentState : ParentState, ChildSubject : Any, ChildState : Any, ChildEnv : Any> : Condition {
	
	protected abstract val parent : SwitchControllerWithEnv<ParentSubject, ParentState, ParentEnv>
	
	private var childSubjectField : ChildSubject? = null
	private var childSubjectParentSubject : ParentSubject? = null
	private val childSubject : ChildSubject get() {
		// Built from the parent's subject and reused while that subject stays the same; this child
		// is passed as the condition for being active.
		val parentSubject = parent.subject
		if (childSubjectField == null || childSubjectParentSubject !== parentSubject) {
			childSubjectField = initSubject(
				parentSubject = parentSubject,
				isActiveCondition = this
			)
			childSubjectParentSubject = parentSubject
		}
		return childSubjectField!!
	}
	abstract fun initSubject(parentSubject: ParentSubject, isActiveCondition: Condition) : ChildSubject
	
	private var childEnvironmentField : ChildEnv? = null
	private var childEnvironmentParentEnv : Any? = null
	private val childEnvironment : ChildEnv get() {
		// Derived from the parent's environment and cached for later opens while that environment
		// stays the same.
		val parentEnv = parent.environment
		if (childEnvironmentField == null || childEnvironmentParentEnv !== parentEnv) {
			childEnvironmentField = initEnvironment(
				parentEnv = parentEnv
			)
			childEnvironmentParentEnv = parentEnv
		}
		return childEnvironmentField!!
	}
	abstract fun initEnvironment(parentEnv: ParentEnv) : ChildEnv
	
	private  var  childControllerField  : SetStateControllerWithEnv<ChildSubject, ChildState, ChildEnv>?  = null
	// Creates the controller on first use and opens it if it is closed
	val openController : SetStateControllerWithEnv<ChildSubject, ChildState, ChildEnv> get() {
		// The same controller instance is kept across close and reopen.
		if (childControllerField == null) childControllerField = initController()
		childControllerField!!.openIfNeeded(
			subject = childSubject,
			environment = childEnvironment
		)
		return childControllerField!!
	}
	abstract fun initController() : SetStateControllerWithEnv<ChildSubject, ChildState, ChildEnv>
	
	abstract fun castParentState(parentState: ParentState) : CastedParentState
	
	abstract fun getChildState(parentState: CastedParentState) : ChildState
	
	/**
	 * As a condition, true while the parent's current state selects this child.
	 */
	override val booleanValue : Boolean get() = isActive(parent.state)
	
	fun closeControllerIfNeeded() {
		// Does nothing if the controller was never created.
		childControllerField?.closeIfNeeded()
	}
	
	abstract fun toClose(newParentState: ParentState) : Boolean
	
	abstract fun getParentState(oldParentState: CastedParentState, childState: ChildState) : CastedParentState
	
}
