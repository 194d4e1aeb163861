package ic.design.task.progress
