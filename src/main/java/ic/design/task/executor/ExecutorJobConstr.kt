/*
 * Factory functions that build executor jobs, either from lambdas or from an existing job. Three
 * of them return anonymous subclasses whose overrides forward to the captured lambdas, and two
 * hand the lambdas to InputExecutorJob constructors. The job-wrapping variant blocks until its
 * source job has a result. For other job types it starts the job and polls a shared
 * AtomicReference until a callback stores success or failure.
 */
package ic.design.task.executor

import ic.base.throwables.FailureException
import ic.base.throwables.InconsistentData
import ic.design.task.JobCallbackWithFailureAndProgress
import ic.design.task.JobWithFailureAndProgress
import ic.design.task.ProgressCallback
import ic.design.task.blocking.BlockingJobWithFailure
import ic.design.task.executor.input.InputExecutorJobWithFailure
import ic.design.task.executor.input.InputExecutorJobWithFailureAndProgress
import ic.design.task.ext.TaskStatus
import ic.interfaces.executor.Executor
import ic.parallel.funs.sleep
import java.util.concurrent.atomic.AtomicReference

/**
 * Each override forwards its arguments to the lambda of the same name; getSourceInput maps the job
 * input to the value run receives.
 */
inline fun <
        Input,
        Output,
        Failure,
        Progress,
        SourceInput
> ExecutorJob (

    crossinline run: (
        input: SourceInput,
        progressCallback: ProgressCallback<Progress>
    ) -> Output,

    crossinline getSourceInput: (Input) -> SourceInput,

    crossinline getFailure: (Throwable) -> Failure,

    crossinline getExecutor: (
        input: Input
    ) -> Executor,

    crossinline getCallbackExecutor: (
        input: Input
    ) -> Executor

) : AbstractExecutorJob<Input, Output, Failure, Progress, SourceInput> = object : AbstractExecutorJob<Input, Output, Failure, Progress, SourceInput> () {

    override fun run (
        input: SourceInput,
        progressCallback: ProgressCallback<Progress>
    ) = run(
        input, progressCallback
    )

    override fun getSourceInput (input: Input) =
        getSourceInput(input)

    override fun getFailure (thrown: Throwable) =
        getFailure(thrown)

    override fun getExecutor (input: Input) =
        getExecutor(input)

    override fun getCallbackExecutor (input: Input) =
        getCallbackExecutor(input)

}


/**
 * Both lambdas go to the InputExecutorJobWithFailure constructor, so they must be noinline to be
 * passed as values.
 */
inline fun <
        Input,
        Output,
        Failure
> ExecutorJob (

    noinline run: (
        input: Input
    ) -> Output,

    noinline getFailure: (Throwable) -> Failure

) : InputExecutorJobWithFailure<Input, Output, Failure> = InputExecutorJobWithFailure(run, getFailure)


/**
 * For jobs with no input, the input type is Unit and run ignores it, calling the zero-argument
 * lambda.
 */
inline fun <
        Output,
        Failure
> ExecutorJob (
    crossinline run: () -> Output,
    crossinline getFailure: (Throwable) -> Failure
) : InputExecutorJobWithFailure<Unit, Output, Failure> = object : InputExecutorJobWithFailure<Unit, Output, Failure> () {

    override fun getFailure (thrown: Throwable) =
        getFailure(thrown)

    override fun run (input: Unit) = run()

}


/**
 * Same as the one-argument form, but the run lambda also receives a progress callback.
 */
inline fun <
        Input, Output, Failure, Progress
> ExecutorJob (
    noinline run: (Input, ProgressCallback<Progress>) -> Output,
    noinline getFailure: (Throwable) -> Failure
) : InputExecutorJobWithFailureAndProgress<Input, Output, Failure, Progress> = InputExecutorJobWithFailureAndProgress(run, getFailure)


/**
 * Adapts an existing job to run on the executor chosen by getExecutor; its progress type is Unit,
 * so progress from the source job is dropped.
 */
inline fun <
        Input, Output, Failure
> ExecutorJob (

    sourceJob: JobWithFailureAndProgress<Input, Output, Failure, *>,

    crossinline getExecutor: (input: Input) -> Executor,

    crossinline getCallbackExecutor: (input: Input) -> Executor

) : AbstractExecutorJob<Input, Output, Failure, Unit, Input> = object : AbstractExecutorJob<Input, Output, Failure, Unit, Input> () {

    override fun getExecutor (input: Input) = getExecutor(input)

    override fun getCallbackExecutor (input: Input) =
        getCallbackExecutor(input)

    override fun run (
        input: Input,
        progressCallback: ProgressCallback<Unit>
    ): Output {
        // Jobs with a synchronous run are called directly, with a no-op progress callback where
        // one is required; all others are started and waited on.
        @Suppress("UNCHECKED_CAST")
        return when (sourceJob) {
            is BlockingJobWithFailure<*, *, *> -> {
                sourceJob as BlockingJobWithFailure<Input, Output, Failure>
                sourceJob.run(input)
            }
            is InputExecutorJobWithFailureAndProgress<*, *, *, *> -> {
                sourceJob as InputExecutorJobWithFailureAndProgress<Input, Output, Failure, Any?>
                sourceJob.run(input, object : ProgressCallback<Any?>() {
                    override fun onProgress (progress: Any?) {}
                })
            }
            else -> {
                // Holds InProgress until a callback replaces it; AtomicReference makes a value set
                // from another thread visible to the loop below.
                val finalTaskStatus =
                    AtomicReference<TaskStatus>(TaskStatus.InProgress)
                sourceJob.start(input, object : JobCallbackWithFailureAndProgress<Output, Failure, Any?>() {

                    override fun onFinish () {}

                    override fun onProgress (progress: Any?) {}

                    // Either terminal callback stores a final status, and that ends the polling
                    // loop.
                    override fun onFailure (failure: Failure) {
                        finalTaskStatus.set(TaskStatus.Failure(failure))
                    }

                    override fun onSuccess (output: Output) {
                        finalTaskStatus.set(TaskStatus.Success(output))
                    }

                })
                // Poll until the source job reports a final status
                while (finalTaskStatus.get() is TaskStatus.InProgress) {
                    // Blocks the running thread between checks until onSuccess or onFailure has
                    // stored a result.
                    sleep(512)
                }
                // A failure is thrown wrapped in FailureException, which getFailure below unwraps
                // back to the original failure value.
                finalTaskStatus.get().let { finalTaskStatus ->
                    when (finalTaskStatus) {
                        is TaskStatus.Success -> @Suppress("UNCHECKED_CAST") (finalTaskStatus.output as Output)
                        is TaskStatus.Failure -> throw FailureException(finalTaskStatus.failure)
                        else -> throw InconsistentData.Error("finalTaskStatus: $finalTaskStatus")
                    }
                }
            }
        }
    }

    // Only FailureException carries a Failure; any other throwable is rethrown here rather than
    // mapped.
    @Suppress("UNCHECKED_CAST")
    override fun getFailure (thrown: Throwable) =
        when (thrown) {
            is FailureException -> thrown.failure
            else -> throw thrown
        } as Failure

    // The source job takes the same input, so no mapping is needed.
    override fun getSourceInput (input: Input) = input

}
