/*
 * Failure variant that can supply a human-readable message string.
 */
package ic.ifaces.failure

interface FailureWithMessage: Failure {

    fun getMessage(): String
}
