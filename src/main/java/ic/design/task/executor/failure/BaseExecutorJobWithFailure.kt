/*
 * Adapts the progress-reporting base job to jobs that report no progress: subclasses implement
 * only the one-argument run, and the final two-argument override calls it and ignores the
 * callback.
 */
package ic.design.task.executor.failure

import ic.design.task.callback.progress.ProgressCallback
import ic.design.task.executor.failure.progress.BaseExecutorJobWithFailureAndProgress

abstract class BaseExecutorJobWithFailure<Input, Output, Failure>
    : BaseExecutorJobWithFailureAndProgress<Input, Output, Failure, Unit>() {

    abstract fun run(input: Input): Output

    final override fun run(input: Input, progressCallback: ProgressCallback<Unit>): Output {
        return run(input)
    }

}
