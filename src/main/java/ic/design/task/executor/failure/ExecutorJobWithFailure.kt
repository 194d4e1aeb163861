package ic.design.task.executor.failure
