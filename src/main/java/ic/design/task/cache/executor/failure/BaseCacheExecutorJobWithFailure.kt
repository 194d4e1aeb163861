/*
 * Adapts the progress-aware base job to jobs that report no progress. The progress type is fixed
 * to Unit, the progress callback is dropped, and the work goes to a single-argument run that
 * subclasses supply.
 */
package ic.design.task.cache.executor.failure

import ic.design.task.cache.executor.failure.progress.BaseCacheExecutorJobWithFailureAndProgress
import ic.design.task.callback.progress.ProgressCallback

internal abstract class BaseCacheExecutorJobWithFailure<Input, Output, Failure>:
        BaseCacheExecutorJobWithFailureAndProgress<Input, Output, Failure, Unit>()
{

    override fun run(input: Input, progressCallback: ProgressCallback<Unit>): Output {
        return run(input)
    }

    protected abstract fun run(input: Input): Output
}
