package ic.design.task.executor
