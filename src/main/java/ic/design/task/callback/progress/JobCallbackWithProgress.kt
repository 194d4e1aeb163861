/*
 * Job callback whose failure type is Nothing, so notifyFailure can never be given a value.
 */
package ic.design.task.callback.progress

import ic.design.task.callback.failure.callback.JobCallbackWithFailureAndProgress

interface JobCallbackWithProgress<
        in Output,
        in Progress
> :
    JobCallbackWithFailureAndProgress<Output, Nothing, Progress>
