/*
 * Turns an existing InputExecutorJobWithFailureAndProgress into a cached job. run and failure
 * mapping are delegated to the source job, and the timeout failure comes from the given lambda.
 */
package ic.design.task.cache.executor.input

import ic.design.task.ProgressCallback
import ic.design.task.executor.input.InputExecutorJobWithFailureAndProgress

fun <Input, Output, Failure, Progress> InputCacheExecutorJobWithFailureAndProgress(
	sourceJob: InputExecutorJobWithFailureAndProgress<
			Input, Output, Failure, Progress
			>,
	getFailureByTimeout: () -> Failure
): InputCacheExecutorJobWithFailureAndProgress<
		Input, Output, Failure, Progress
		> {
	return object : InputCacheExecutorJobWithFailureAndProgress<
			Input, Output, Failure, Progress
			>() {

		override fun run(
			input: Input, progressCallback: ProgressCallback<Progress>
		): Output {
			return sourceJob.run(input, progressCallback)
		}

		override fun getFailure(thrown: Throwable): Failure {
			return sourceJob.getFailure(thrown)
		}

		override fun getFailureByTimeout(): Failure {
			// start calls this whenever a cache-only lookup finds no value.
			return getFailureByTimeout.invoke()
		}

	}
}
