/*
 * Builds a JobWithFailure from a start lambda that must return a non-null Task. The override
 * passes input and callback to that lambda instead of calling itself.
 */
package ic.design.task

inline fun <Input, Output, Failure> JobWithFailure (

	crossinline start: (
		input: Input,
		callback: JobCallbackWithFailureAndProgress<Output, in Failure, Unit>
	) -> Task

) = object : JobWithFailure<Input, Output, Failure> {

	override fun start (
		input: Input,
		callback: JobCallbackWithFailureAndProgress<Output, in Failure, Unit>
	) = start(input, callback)

}
