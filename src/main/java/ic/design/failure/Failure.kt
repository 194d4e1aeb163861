/*
 * Wraps any value as the Failure case of SuccessOrFailure.
 */
package ic.design.failure

fun <Failure> failure(failure: Failure) = SuccessOrFailure.Failure(failure)
