/*
 * Functional interface with one close method, so a lambda can implement it.
 */
package ic.ifaces.lifecycle.closeable

fun interface Closeable {

	fun close ()
}
