package ic.design.task.cache.executor.failure
