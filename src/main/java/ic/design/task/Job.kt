package ic.design.task
