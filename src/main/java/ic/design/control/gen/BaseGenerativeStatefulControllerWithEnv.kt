/*
 * open builds a subject through initSubject and passes it to implementOpen; openWithState reuses
 * open and only then passes the state on.
 */
package ic.design.control.gen

import ic.design.control.BaseStatefulControllerWithEnv

/**
 * A stateful controller that makes its own subject on every open.
 */
abstract class BaseGenerativeStatefulControllerWithEnv<Subject, State, Environment> :
	BaseStatefulControllerWithEnv<Subject, State, Environment>(),
	GenerativeStatefulControllerWithEnv<Subject, State, Environment> {

	override fun open(environment: Environment) : Subject = implementOpen(::initSubject, environment)

	/**
	 * The open comes first, so onOpenWithState runs only after open has returned.
	 */
	override fun openWithState(state: State, environment: Environment) : Subject {
		val subject = open(environment)
		onOpenWithState(state)
		return subject
	}

	protected abstract fun initSubject() : Subject

}
