/*
 * Shorthand for a JobWithFailure whose input is a CacheExecutorJobInput over the same Input and
 * Output types.
 */
package ic.design.task.cache.executor.input.alias

import ic.design.task.JobWithFailure
import ic.design.task.cache.executor.input.CacheExecutorJobInput

typealias InputCacheExecutorJobWithFailure <Input, Output, Failure> = JobWithFailure<
        CacheExecutorJobInput<Input, Output>,
        Output, Failure
        >
