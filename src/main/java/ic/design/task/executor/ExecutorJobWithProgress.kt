/*
 * Its failure type is Void, so getFailure maps nothing and rethrows every throwable.
 */
package ic.design.task.executor

abstract class ExecutorJobWithProgress <
        Input,
        Output,
        Progress
        > : ExecutorJobWithFailureAndProgress<Input, Output, Void, Progress> () {

    override fun getFailure (thrown: Throwable): Nothing = throw thrown

}
