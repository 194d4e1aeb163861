package ic.interfaces.stateful

/**
 * The older name of ic.ifaces.stateful.Stateful.
 */
typealias Stateful<State> = ic.ifaces.stateful.Stateful<State>
