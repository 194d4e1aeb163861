package ic.design.failure

/**
 * Data structure representing an operation's result that could be either [Success] or [Failure]
 *
 * The cases can be handled with [ic.design.failure.ext.invoke] or by code like this:
 *
 * when (result) {
 *     is SuccessOrFailure.Success -> println("Success: ${result.success}")
 *     is SuccessOrFailure.Failure -> println("Failure: ${result.failure}")
 * }
 *
 */
sealed class SuccessOrFailure<out Success, out Failure> {

	/**
	 * Typed with Nothing as failure, so covariance lets it fit any SuccessOrFailure.
	 */
	data class Success<out Success>(val success: Success) : SuccessOrFailure<Success, Nothing>()

	/**
	 * Nothing as success lets it stand for any success type.
	 */
	data class Failure<out Failure>(val failure: Failure) : SuccessOrFailure<Nothing, Failure>()

}
