/*
 * Set-state counterpart of the generative base: open builds a fresh subject through initSubject,
 * and openWithState first runs that full open, then passes the initial state to onOpenWithState.
 */
package ic.design.control.gen

import ic.design.control.BaseSetStateControllerWithEnv

abstract class BaseGenerativeSetStateControllerWithEnv<Subject : Any, State, Environment> : BaseSetStateControllerWithEnv<Subject, State, Environment>(), GenerativeSetStateControllerWithEnv<Subject, State, Environment> {
	
	// Reopens the controller with a newly generated subject
	override fun open(environment: Environment) : Subject {
		if (isOpen) close()
		environmentField = environment
		val subject = initSubject()
		subjectField = subject
		isOpen = true
		onOpen()
		return subject
	}
	
	override fun openWithState(state: State, environment: Environment) : Subject {
		val subject = open(environment)
		// This comes after open, so the new subject and environment are in place when the state is
		// applied.
		onOpenWithState(state)
		return subject
	}
	
	protected abstract fun initSubject() : Subject
	
}
