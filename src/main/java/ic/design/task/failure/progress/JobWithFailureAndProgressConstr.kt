/*
 * Builds a JobWithFailureAndProgress from a single lambda, so callers need not write an anonymous
 * object.
 */
package ic.design.task.failure.progress

import ic.design.task.Task
import ic.design.task.callback.failure.callback.JobCallbackWithFailureAndProgress

inline fun <Input, Output, Failure, Progress> JobWithFailureAndProgress (

	crossinline start : (
		Input,
		JobCallbackWithFailureAndProgress<in Output, in Failure, Progress>
	) -> Task

) : JobWithFailureAndProgress<Input, Output, Failure, Progress> =

	object : JobWithFailureAndProgress<Input, Output, Failure, Progress> {
		// Forwards to the start lambda, which must be crossinline because it is called from inside
		// this object.
		override fun start(
			input: Input,
			callback: JobCallbackWithFailureAndProgress<in Output, in Failure, Progress>
		) = start(
			input,
			callback
		)
	}
