package ic.design.task.executor.input

/**
 * The name the callers build an ExecutorJobInput by: ConstantExecutorJobInput(executor, callbackExecutor, input).
 */
typealias ConstantExecutorJobInput<Input> = ic.design.task.executor.ExecutorJobInput<Input>
