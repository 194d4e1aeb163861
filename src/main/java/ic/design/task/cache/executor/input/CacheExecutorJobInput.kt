package ic.design.task.cache.executor.input

/**
 * ic.design.task.cache.executor.CacheExecutorJobInput under this package: the input with the cache,
 * the load mode and the executors of one cache job run.
 */
typealias CacheExecutorJobInput<Input, Output> = ic.design.task.cache.executor.CacheExecutorJobInput<Input, Output>
