/*
 * Base for controllers that build their own subject on every open instead of receiving one;
 * subclasses supply it through initSubject.
 */
package ic.design.control.gen

import ic.design.control.BaseControllerWithEnv

abstract class BaseGenerativeControllerWithEnv<Subject : Any, Environment> : BaseControllerWithEnv<Subject, Environment>(), GenerativeControllerWithEnv<Subject, Environment> {
	
	// Reopens the controller with a newly generated subject
	override fun open(environment: Environment) : Subject {
		if (isOpen) close()
		environmentField = environment
		// The environment is already stored when initSubject runs, and onOpen runs only after the
		// subject and isOpen are set.
		val subject = initSubject()
		subjectField = subject
		isOpen = true
		onOpen()
		return subject
	}
	
	protected abstract fun initSubject() : Subject
	
}
