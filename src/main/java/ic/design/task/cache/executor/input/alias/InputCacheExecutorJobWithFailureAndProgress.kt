/*
 * Shorthand for a JobWithFailureAndProgress whose input is a CacheExecutorJobInput over the same
 * Input and Output types, with Progress passed through.
 */
package ic.design.task.cache.executor.input.alias

import ic.design.task.JobWithFailureAndProgress
import ic.design.task.cache.executor.input.CacheExecutorJobInput

typealias InputCacheExecutorJobWithFailureAndProgress <Input, Output, Failure, Progress> = JobWithFailureAndProgress<
        CacheExecutorJobInput<Input, Output>,
        Output, Failure,
        Progress
        >
