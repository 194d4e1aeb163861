/*
 * Shortcut extensions for opening a stateful controller whose subject or environment type is Unit:
 * the Unit argument is filled in, so callers pass only the meaningful one, optionally with a
 * starting state.
 */
package ic.design.control.ext

import ic.design.control.StatefulControllerWithEnv

inline fun <Subject, State> StatefulControllerWithEnv<Subject, State, Unit>.openWithUnitEnvironment(subject: Subject) {
	open(environment = Unit, subject = subject)
}

inline fun <State, Env> StatefulControllerWithEnv<Unit, State, Env>.openWithUnitSubject(environment: Env) {
	open(environment = environment, subject = Unit)
}

inline fun <State, Env> StatefulControllerWithEnv<Unit, State, Env>.openWithUnitSubjectAndState(environment: Env, state: State) {
	openWithState(environment = environment, subject = Unit, state = state)
}
