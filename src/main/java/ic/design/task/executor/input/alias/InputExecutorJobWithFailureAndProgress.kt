/*
 * InputExecutorJob is a shorter name for the full job type with both failure and progress.
 */
package ic.design.task.executor.input.alias

import ic.design.task.executor.input.InputExecutorJobWithFailureAndProgress

typealias InputExecutorJob <Input, Output, Failure, Progress> =
        InputExecutorJobWithFailureAndProgress <Input, Output, Failure, Progress>
