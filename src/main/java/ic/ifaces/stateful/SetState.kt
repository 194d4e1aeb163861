/*
 * Deprecated setter that fixes the transition to Unit, forwarding two-argument calls to
 * setState(state).
 */
package ic.ifaces.stateful

@Deprecated("Use HasSettableState")
interface SetState<State>: SetStateWithTransition<State, Unit> {

	override fun setState(state: State, transition: Unit) { setState(state) }

	fun setState(state: State)
}
