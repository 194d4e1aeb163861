package ic.design.task.executor.input

/**
 * ic.design.task.executor.ExecutorJobInput under this package: the input with the executor to run on
 * and the executor for callbacks.
 */
typealias ExecutorJobInput<Input> = ic.design.task.executor.ExecutorJobInput<Input>
