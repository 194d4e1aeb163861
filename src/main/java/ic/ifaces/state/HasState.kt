/*
 * Declares a read-only state property for any type of state.
 */
package ic.ifaces.state

interface HasState<State> {

	val state: State
}
