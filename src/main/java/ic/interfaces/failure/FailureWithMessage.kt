/*
 * Extends the failure marker with a read-only text message property.
 */
package ic.interfaces.failure

interface FailureWithMessage: Failure {

	val message: String get

}
