package ic.interfaces.pausable

/**
 * The older name of ic.ifaces.pausable.Pausable.
 */
typealias Pausable = ic.ifaces.pausable.Pausable
