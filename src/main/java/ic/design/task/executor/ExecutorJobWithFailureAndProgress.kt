/*
 * Fixes the source input type to Input, so getSourceInput passes the job input straight through.
 */
package ic.design.task.executor

abstract class ExecutorJobWithFailureAndProgress<
        Input,
        Output,
        Failure,
        Progress
> : AbstractExecutorJob<Input, Output, Failure, Progress, Input> () {

    override fun getSourceInput (input: Input) = input

}
