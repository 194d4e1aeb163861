/*
 * Builds Success results; the shared success value holds just Unit.
 */
package ic.design.failure

val success = SuccessOrFailure.Success(Unit)

fun <Success> success(success: Success) = SuccessOrFailure.Success(success)
