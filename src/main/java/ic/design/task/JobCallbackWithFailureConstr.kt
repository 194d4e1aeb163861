/*
 * Builds a JobCallbackWithFailure from lambdas. onFinish defaults to doing nothing, and progress
 * is ignored by the base class.
 */
package ic.design.task

inline fun <SuccessOutput, FailureOutput> JobCallbackWithFailure (
	crossinline onFinish: () -> Unit = {},
	crossinline onFailure: (failure: FailureOutput) -> Unit,
	crossinline onSuccess: (output: SuccessOutput) -> Unit
) = object : JobCallbackWithFailure<SuccessOutput, FailureOutput>() {

	// The bare name calls the lambda parameter, so this override forwards instead of calling
	// itself.
	override fun onFinish() = onFinish()

	override fun onFailure(failure: FailureOutput) = onFailure(failure)

	override fun onSuccess(output: SuccessOutput) = onSuccess(output)

}
