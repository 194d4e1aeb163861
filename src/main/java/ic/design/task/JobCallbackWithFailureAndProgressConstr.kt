/*
 * Builds a JobCallbackWithFailureAndProgress from four lambdas, one for each hook. Because the
 * function is inline and the parameters are crossinline, the lambdas are inlined into the
 * anonymous object.
 */
package ic.design.task

inline fun <Output, Failure, Progress> JobCallbackWithFailureAndProgress (

	crossinline onProgress: (progress: Progress) -> Unit,
	crossinline onFinish: () -> Unit,
	crossinline onFailure: (failure: Failure) -> Unit,
	crossinline onSuccess: (output: Output) -> Unit

) = object : JobCallbackWithFailureAndProgress<Output, Failure, Progress>() {

	override fun onProgress(progress: Progress) = onProgress(progress)

	// Inside the object, each bare name resolves to the lambda parameter, not to the override, so
	// these calls forward and do not recurse.
	override fun onFinish() = onFinish()

	override fun onFailure(failure: Failure) = onFailure(failure)

	override fun onSuccess(output: Output) = onSuccess(output)

}
