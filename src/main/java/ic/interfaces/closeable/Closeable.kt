package ic.interfaces.closeable

/**
 * The older name of ic.ifaces.lifecycle.closeable.Closeable, as its own interface so that Java classes
 * can implement it.
 */
fun interface Closeable : ic.ifaces.lifecycle.closeable.Closeable
