package ic.interfaces.cancelable

/**
 * The older name of ic.ifaces.cancelable.Cancelable: the same interface (a single cancel()), so a
 * value of either name goes where the other is asked for.
 */
typealias Cancelable = ic.ifaces.cancelable.Cancelable
