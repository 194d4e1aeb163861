/*
 * Variant of Carrier that builds its own subject through initSubject instead of receiving one.
 * open closes any current subject and builds a fresh one, while openIfNeeded keeps an existing
 * subject. The overload with an initial state also applies that state through initState.
 */
package ic.pattern.carrier

@Deprecated(message = "Use Controller")
abstract class GenerativeCarrier <
		Subject : Any,
		State : Any,
		Environment : Any,
		Transition : Any
> : Carrier<Subject, State, Environment, Transition>() {

	private fun implementOpen (environment : Environment) : Subject {
		environmentField = environment
		// The environment is stored before initSubject runs, so the subject can be built from it.
		val subject = this.initSubject()
		subjectField = subject
		onOpen(subject)
		return subject
	}

	fun open (environment : Environment) : Subject {
		if (subjectField != null) close()
		return implementOpen(environment)
	}

	fun openIfNeeded (environment : Environment) : Subject {
		// An already open subject is returned as is, without calling onOpen again.
		if (subjectField != null) return subjectField!!
		return implementOpen(environment)
	}

	fun open (environment : Environment, initialState : State) : Subject {
		val subject = open(environment)
		initState(initialState)
		return subject
	}

	protected abstract fun initSubject() : Subject






	abstract class UnitState <Subject : Any, Environment : Any> : GenerativeCarrier<
			Subject, Unit, Environment, Unit
	>() {

		override fun onUpdateState(subject: Subject, state: Unit, transition: Unit?) {}

	}

	abstract class UnitTransition <
			Subject : Any, State : Any, Environment : Any
	> : GenerativeCarrier<Subject, State, Environment, Unit>() {

		// Uses the same rule as Carrier.UnitTransition: the first assignment initializes, and
		// later ones update with Unit.
		override var state : State
			get() = super.state
			set(value) = setState(value, transition = if (isStateApplied) Unit else null)

	}

}
