package ic.interfaces.emptiable

/**
 * The older name of ic.ifaces.emptiable.Emptiable, as its own interface so that Java classes can
 * implement it.
 */
fun interface Emptiable : ic.ifaces.emptiable.Emptiable
