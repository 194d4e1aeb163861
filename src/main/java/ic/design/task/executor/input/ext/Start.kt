/*
 * Offers start overloads for jobs whose input is an ExecutorJobInput, so callers can pass the raw
 * input and the executors separately. Each overload packs input, executor and callbackExecutor
 * into a ConstantExecutorJobInput. It then passes that, together with a callback, to the job's own
 * start and returns the resulting Task?. The overloads differ in how they build the callback from
 * lambdas and in which type parameters they fix to Unit.
 */
package ic.design.task.executor.input.ext

import ic.design.task.JobCallbackWithFailure
import ic.design.task.JobCallbackWithFailureAndProgress
import ic.design.task.JobWithFailureAndProgress
import ic.design.task.Task
import ic.design.task.executor.input.ConstantExecutorJobInput
import ic.design.task.executor.input.ExecutorJobInput
import ic.interfaces.executor.Executor
import ic.interfaces.executor.defaultCallbackExecutor
import ic.interfaces.executor.defaultExecutor

/**
 * Wraps the raw input and both executors in a ConstantExecutorJobInput. By default the work runs
 * on defaultExecutor and callbacks go to defaultCallbackExecutor.
 */
fun <
        Input,
        Output : Any,
        Failure,
        Progress : Any,
        > JobWithFailureAndProgress<
        ExecutorJobInput<Input>,
        Output,
        Failure,
        Progress>
        .start(
    input: Input,
    executor: Executor = defaultExecutor,
    callbackExecutor: Executor = defaultCallbackExecutor,
    callback: JobCallbackWithFailureAndProgress<
            Output, Failure, Progress>
): Task? = start(
    input = ConstantExecutorJobInput(
        executor = executor,
        callbackExecutor = callbackExecutor,
        input = input,
    ),
    callback = callback,
)

/**
 * Takes separate progress, finish, failure and success lambdas and wraps them in a
 * JobCallbackWithFailureAndProgress. Unlike the other overloads, this one has no defaults for
 * either executor or for onProgress; only onFinish defaults to a no-op.
 */
fun <
        Input,
        Output : Any,
        Failure,
        Progress : Any,
        > JobWithFailureAndProgress<
        ExecutorJobInput<Input>,
        Output,
        Failure,
        Progress>
        .start(
    input: Input,
    executor: Executor,
    callbackExecutor: Executor,
    onProgress: (Progress) -> Unit,
    onFinish: () -> Unit = {/* Do nothing */},
    onFailure: (Failure) -> Unit,
    onSuccess: (Output) -> Unit,
): Task? = start(
    input = ConstantExecutorJobInput(
        executor = executor,
        callbackExecutor = callbackExecutor,
        input = input,
    ),
    callback = JobCallbackWithFailureAndProgress(
        onProgress = onProgress,
        onFinish = onFinish,
        onFailure = onFailure,
        onSuccess = onSuccess,
    ),
)

/**
 * For jobs whose Progress is Unit, so no onProgress is taken. The lambdas go into a
 * JobCallbackWithFailure. Executors default to defaultExecutor and defaultCallbackExecutor, and
 * onFinish defaults to a no-op.
 */
fun <
        Input,
        Output : Any,
        Failure,
        > JobWithFailureAndProgress<
        ExecutorJobInput<Input>,
        Output,
        Failure,
        Unit>
        .start(

    input: Input,
    executor: Executor = defaultExecutor,
    callbackExecutor: Executor = defaultCallbackExecutor,

    onFinish: () -> Unit = {/* Do nothing */},
    onFailure: (Failure) -> Unit,
    onSuccess: (Output) -> Unit,

): Task? = start(
    input = ConstantExecutorJobInput(
        executor = executor,
        callbackExecutor = callbackExecutor,
        input = input,
    ),
    callback = JobCallbackWithFailure(
        onFinish = onFinish,
        onFailure = onFailure,
        onSuccess = onSuccess,
    ),
)

/**
 * For jobs that also return Unit. Here onSuccess takes no argument, so a wrapping lambda ignores
 * the Unit output and invokes onSuccess.
 */
fun <
        Input,
        Failure,
        > JobWithFailureAndProgress<
        ExecutorJobInput<Input>,
        Unit,
        Failure,
        Unit>
        .start(
    input: Input,
    executor: Executor = defaultExecutor,
    callbackExecutor: Executor = defaultCallbackExecutor,
    onFinish: () -> Unit = {/* Do nothing */},
    onFailure: (Failure) -> Unit,
    onSuccess: () -> Unit,
): Task? = start(
    input = ConstantExecutorJobInput(
        executor = executor,
        callbackExecutor = callbackExecutor,
        input = input,
    ),
    callback = JobCallbackWithFailure(
        onFinish = onFinish,
        onFailure = onFailure,
        onSuccess = { onSuccess.invoke() },
    ),
)

/**
 * For jobs whose input type is Unit. No input parameter is taken; Unit itself is packed as the
 * input. Executors, onProgress and onFinish all have defaults, and only onFailure and onSuccess
 * are required.
 */
fun <
        Output : Any,
        Failure,
        Progress : Any,
        > JobWithFailureAndProgress<
        ExecutorJobInput<Unit>,
        Output,
        Failure,
        Progress>
        .start(
    executor: Executor = defaultExecutor,
    callbackExecutor: Executor = defaultCallbackExecutor,
    onProgress: (Progress) -> Unit = {/* Do nothing */},
    onFinish: () -> Unit = {/* Do nothing */},
    onFailure: (Failure) -> Unit,
    onSuccess: (Output) -> Unit,
): Task? = start(
    input = ConstantExecutorJobInput(
        executor = executor,
        callbackExecutor = callbackExecutor,
        input = Unit,
    ),
    callback = JobCallbackWithFailureAndProgress(
        onProgress = onProgress,
        onFinish = onFinish,
        onFailure = onFailure,
        onSuccess = onSuccess,
    ),
)
