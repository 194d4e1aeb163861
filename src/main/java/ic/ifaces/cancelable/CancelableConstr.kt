/*
 * Factory function that builds a Cancelable object around a lambda supplied by the caller.
 */
package ic.ifaces.cancelable

fun Cancelable(cancel: () -> Unit) = object : Cancelable {
    override fun cancel() {
        cancel()
    }
}
