/*
 * Implementors handle only setState(state). The overload that takes a Unit transition simply
 * forwards to it.
 */
package ic.interfaces.stateful

interface SetState <State: Any>: SetStateWithTransition<State, Unit> {

	fun setState (state: State)

	override fun setState (state: State, transition: Unit) { setState(state) }

}
