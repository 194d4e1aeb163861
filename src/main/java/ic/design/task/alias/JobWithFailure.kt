/*
 * Names the failure-aware job whose progress type is fixed to Unit, so it reports no progress.
 */
package ic.design.task.alias

import ic.design.task.JobWithFailureAndProgress

typealias JobWithFailure<Input, Output, Failure> = JobWithFailureAndProgress<Input, Output, Failure, Unit>
