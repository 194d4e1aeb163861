/*
 * Binds a subject and environment to a lifecycle of open, state updates, resume or pause, and
 * close, calling protected hooks that subclasses override. Opening again closes the current
 * binding first. Closing pauses if resumed, runs onClose, then clears subject, environment and
 * state. Each state change calls onUpdateState and then afterStateChanged, and a null transition
 * marks an initial apply. Most update methods return silently when nothing is open.
 */
package ic.pattern.carrier

import ic.base.assert_.AssertException

@Deprecated(message = "Use Controller")
abstract class Carrier <
		Subject : Any,
		State : Any,
		Environment : Any,
		Transition : Any
> {

	internal var environmentField : Environment? = null
	protected val environment : Environment get() = environmentField!!

	internal var subjectField : Subject? = null
	val subject : Subject get() = subjectField!!

	fun open (subject : Subject, environment : Environment) {
		// Closing first lets onClose run for the old subject before the new one is bound.
		if (subjectField != null) close()
		environmentField = environment
		subjectField = subject
		onOpen(subject)
	}

	private var isResumed = false



	open val state : State get() = snapshotState()
	fun initState (state : State) {
		stateField = state
		// The null transition lets onUpdateState tell an initial apply from a change. This needs
		// an open subject, because subject throws when none is bound.
		onUpdateState(this.subject, state, transition = null)
		afterStateChanged()
	}
	fun initStateIfNeeded (state : State) {
		// Equal states, compared with equals, are not reapplied, so hooks do not fire twice for
		// the same value.
		if (stateField == state) return
		initState(state)
	}

	fun updateState (state : State, transitionType : Transition) {
		val subjectField = this.subjectField ?: return
		// onUpdateState runs before the new value is stored, so during the hook the state property
		// still returns the previous state unless snapshotState is overridden.
		onUpdateState(subjectField, state, transitionType)
		stateField = state
		afterStateChanged()
	}
	fun updateState (transition : Transition) {
		if (subjectField == null || stateField == null) return
		// Re-applies the current state with a transition and stores nothing new.
		onUpdateState(this.subject, this.state, transition)
		afterStateChanged()
	}

	fun setState (state : State, transition : Transition?) {
		if (subjectField == null) return
		// For example, setState(s, null) acts as initState(s), and setState(s, t) acts as
		// updateState(s, t).
		if (transition == null) { initState(state); return }
		updateState(state, transition)
	}

	private var stateField : State? = null
	// Throws when no state is stored; subclasses may override this to read the state from the
	// subject.
	protected open fun snapshotState() : State = stateField!!
	val isStateApplied : Boolean get() = stateField != null

	fun isOpen () = subjectField != null

	fun resume() {
		// Resuming twice without a pause fails the assertion. The flag is set only after onResume
		// returns, so if that hook throws, the carrier stays paused.
		if (isResumed) throw AssertException(null)
		onResume()
		isResumed = true
	}
	fun resumeIfNeeded() { if (!isResumed) resume() }
	fun pause() {
		if (!isResumed) throw AssertException(null)
		// The flag is cleared before onPause runs, so if that hook throws, the carrier still
		// counts as paused.
		isResumed = false
		onPause()
	}
	fun pauseIfNeeded() { if (isResumed) pause() }

	fun close() {
		// Pausing runs even when no subject is open, so a resumed carrier is always paused by
		// close.
		pauseIfNeeded()
		if (subjectField == null) return
		onClose()
		environmentField = null
		subjectField = null
		stateField = null
	}

	protected open fun onOpen(subject : Subject) {}
	protected open fun onUpdateState(subject : Subject, state : State, transition : Transition?) {}
	protected open fun afterStateChanged() {}
	protected open fun onResume() {}
	protected open fun onPause() {}
	protected open fun onClose() {}










	abstract class UnitState <
			Subject : Any, Environment : Any
	> : UnitTransition<Subject, Unit, Environment>() {

		// A Unit state carries no data, so applying it does nothing.
		override fun onUpdateState(subject: Subject, state: Unit, transition: Unit?) {}

	}

	abstract class UnitTransition <
			Subject : Any, State : Any, Environment : Any
	> : Carrier<Subject, State, Environment, Unit>() {

		// The setter picks the transition: the first assignment, with no state stored, initializes
		// with a null transition, and later ones update with Unit.
		override var state : State
			get() = super.state
			set(value) = setState(value, transition = if (isStateApplied) Unit else null)

	}

}
