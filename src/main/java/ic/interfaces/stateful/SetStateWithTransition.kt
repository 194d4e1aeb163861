package ic.interfaces.stateful

/**
 * Holds a state that can be read and be set with a transition value supplied by the caller.
 */
interface SetStateWithTransition <State, Transition> {

	fun getState () : State

	fun setState (state: State, transition: Transition)

}
