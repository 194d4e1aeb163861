package ic.design.task.cache.input

/**
 * ic.design.task.cache.CacheJobInput under this package: the cache, the load mode and the input of
 * one cache job run.
 */
typealias CacheJobInput<Input, Output> = ic.design.task.cache.CacheJobInput<Input, Output>
