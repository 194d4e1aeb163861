/*
 * Stateless generative controller: its State is Unit, so opening with a state simply opens with
 * the environment.
 */
package ic.design.control.gen

import ic.design.control.ControllerWithEnv

interface GenerativeControllerWithEnv<Subject : Any, Environment> : GenerativeStatefulControllerWithEnv<Subject, Unit, Environment>, ControllerWithEnv<Subject, Environment> {
	
	override fun openWithState(state: Unit, environment: Environment) = open(environment)
	
}
