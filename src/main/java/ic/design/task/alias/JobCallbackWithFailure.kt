/*
 * Names the failure-aware job callback whose progress type is fixed to Unit.
 */
package ic.design.task.alias

import ic.design.task.JobCallbackWithFailureAndProgress

typealias JobCallbackWithFailure<Output, Failure> = JobCallbackWithFailureAndProgress<Output, Failure, Unit>
