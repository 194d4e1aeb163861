/*
 * InputJobWithFailure is a shorter name for exactly the same type.
 */
package ic.design.task.executor.input.alias

import ic.design.task.executor.input.InputExecutorJobWithFailure

typealias InputJobWithFailure <Input, Output, Failure> =
        InputExecutorJobWithFailure <Input, Output, Failure>
