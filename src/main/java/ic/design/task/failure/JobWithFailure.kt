package ic.design.task.failure
