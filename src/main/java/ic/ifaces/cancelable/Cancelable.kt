/*
 * Contract for an operation that can be cancelled through a single method.
 */
package ic.ifaces.cancelable

interface Cancelable {

    fun cancel()
}
