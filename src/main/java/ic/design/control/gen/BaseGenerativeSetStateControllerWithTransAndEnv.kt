/*
 * initSubject builds a subject, and open passes it to implementOpen; openWithState opens first and
 * then gives the state to onOpenWithState.
 */
package ic.design.control.gen

import ic.design.control.BaseSetStateControllerWithTransAndEnv

/**
 * A set-state controller with transitions that makes its own subject on every open.
 */
abstract class BaseGenerativeSetStateControllerWithTransAndEnv<Subject, State, Transition, Environment> :
	BaseSetStateControllerWithTransAndEnv<Subject, State, Transition, Environment>(),
	GenerativeSetStateControllerWithTransAndEnv<Subject, State, Transition, Environment> {

	override fun open(environment: Environment) : Subject = implementOpen(::initSubject, environment)

	/**
	 * The subject is opened before onOpenWithState runs, so the state is handled only after open
	 * has finished.
	 */
	override fun openWithState(state: State, environment: Environment) : Subject {
		val subject = open(environment)
		onOpenWithState(state)
		return subject
	}

	protected abstract fun initSubject() : Subject

}
