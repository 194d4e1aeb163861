/*
 * Widens HasState's read-only state to a property that can also be assigned.
 */
package ic.ifaces.state

interface HasSettableState<State> : HasState<State> {

	override var state: State
}
