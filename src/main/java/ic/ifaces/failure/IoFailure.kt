/*
 * Marker for I/O failures, with a shared Unknown singleton and a companion object for extensions.
 */
package ic.ifaces.failure

interface IoFailure: Failure {

    companion object
    object Unknown: IoFailure
}
